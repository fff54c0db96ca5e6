/*
 * Builds the menu for one chat message from a Builder. It copies the builder's context, host,
 * listeners and anchor data, then builds the audio-play, copy and forward items from the host's
 * adapter and message item. Those items are filtered and wrapped in a ReactionPopup. The host must
 * be a ChatMenuSource and the builder's itemProvider a ChatMessageHolder, because the code casts
 * both. MenuContext gives the item provider this menu's context and items and a way to close the
 * popup. Every method first consults PatchProxy.proxy and skips its own body when the result
 * reports isSupported.
 */
package app.chat.menu;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.api.IMApi;
import com.zalvolia.android.ecp.im.impl.chat.adapter.ChatAdapter;
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem;
import com.zalvolia.android.ecp.im.impl.chat.menu.AudioPlayMenuAction;
import com.zalvolia.android.ecp.im.impl.chat.menu.CopyMenuAction;
import com.zalvolia.android.ecp.im.impl.chat.menu.ForwardMenuAction;
import com.zalvolia.android.ecp.im.impl.chat.menu.MessageMenuType;
import com.zalvolia.android.ecp.multimedia.api.MultiMediaDelegate;

import app.chat.menu.listener.ReactionListener;
import reaction.ReactionPopup;

import im.message.retry.ChatMenuSource;
import im.message.retry.ChatMessageHolder;
import menu.item.MenuItemClickListener;
import menu.item.MenuItemDefaults;
import menu.item.MenuItemModel;
import menu.item.provider.DefaultMessageItemProvider;
import menu.item.provider.MessageItemProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class MessageMenu<T> {

    /**
     * Click listener for item choices. It is passed to the ReactionListener along with the message
     * item.
     */
    public MenuItemClickListener menuState;

    public Context context;

    public MenuHost host;

    public MessageItemProvider itemProvider;

    /**
     * The items left after filtering, set by processMenuItems during construction. An empty list
     * means no popup is created.
     */
    public List<MenuItemModel> menuItems;

    public MenuShowListener showListener;

    public int[] offset;

    public boolean outsideTouchable;

    public boolean focusable;

    public boolean clipToScreen;

    public View anchorView;

    public int[] anchorLocation;

    /**
     * The popup reads this field when it closes, not when it is created. A listener assigned after
     * construction is therefore still called.
     */
    public MenuDismissListener dismissListener;

    /** The panel that shows the reactions and the menu's items; none when no item is left for the message. */
    public ReactionPopup popup;

    public interface MenuDismissListener {
        void onDismiss();
    }

    public interface MenuShowListener {
        void onShow(PopupWindow popupWindow);
    }

    public interface MenuHost {
    }

    public interface MenuFilter {

        boolean accept(MenuItemModel menuItem);
    }

    public MessageMenu(Builder<T> builder) {
        this.context = builder.context;
        this.host = builder.host;
        this.menuState = builder.menuState;
        this.anchorLocation = builder.anchorLocation;
        this.dismissListener = builder.dismissListener;
        this.showListener = builder.showListener;
        this.anchorView = builder.anchorView;
        // The Builder has no field for this, so every menu starts with it set to true.
        this.outsideTouchable = true;
        this.focusable = builder.focusable;
        this.offset = builder.offset;
        // This must run first, because the popup built below reads menuItems and
        // MenuContext.getItems returns it.
        processMenuItems(builder.filter);
        MessageItemProvider.MessageItemProviderHost providerHost = builder.itemProvider;
        MenuContext menuContext = new MenuContext();
        // The provider host is cast to ChatMessageHolder to reach its message item. That one item
        // feeds both the item provider and the ReactionListener.
        UserMsgItem msgItem = ((ChatMessageHolder) providerHost).item;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msgItem, menuContext}, null, null, true, 8385);
        // Unless PatchProxy supplies a provider, a DefaultMessageItemProvider is built on this
        // menu's MenuContext and message item.
        this.itemProvider = result.isSupported ? (MessageItemProvider) result.result
                : new DefaultMessageItemProvider(menuContext, msgItem);
        // When no item survives the filter there is no popup, and MenuContext.dismiss allows for
        // the null.
        if (menuItems.isEmpty()) {
            this.popup = null;
        } else {
            this.popup = new ReactionPopup(this, IMApi.IMApiHelper.buildMenuItems(context, menuItems),
                    new ReactionListener(menuState, msgItem));
            // Passes the popup's dismissal on to whatever dismissListener the menu holds at that
            // moment. A null listener is skipped.
            this.popup.dismissListener = () -> {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            };
        }
    }

    /**
     * Items are built in a fixed order (audio play, copy, forward), each bound to
     * adapter.menuItemSelectListener and the message item. PatchProxy can replace each item on its
     * own call. If either outer check on the adapter reports isSupported, menus stays empty and
     * the filter receives an empty list.
     */
    private void processMenuItems(MenuFilter menuFilter) {
        if (PatchProxy.proxy(new Object[]{menuFilter}, this, null, false, 9004).isSupported) {
            return;
        }
        ArrayList<MenuItemModel> menus = new ArrayList<>();
        ChatMenuSource menuSource = (ChatMenuSource) this.host;
        ChatAdapter adapter = menuSource.adapter;
        UserMsgItem item = menuSource.item;
        if (!PatchProxy.proxy(new Object[]{adapter, item, menus}, null, null, true, 8388).isSupported) {
            // Throws NullPointerException when the menu source has no adapter, before any item is
            // built.
            Objects.requireNonNull(adapter);
            if (!PatchProxy.proxy(new Object[]{menus, item}, adapter, null, false, 8387).isSupported) {
                MenuItemDefaults menuItemDefaults = MenuItemDefaults.INSTANCE;

                // Audio play mode: label and icon follow the current speaker state
                MenuItemClickListener audioListener = adapter.menuItemSelectListener;
                PatchProxyResult audioResult = PatchProxy.proxy(new Object[]{item, audioListener}, menuItemDefaults, null, false, 8832);
                MenuItemModel audioMenu;
                if (audioResult.isSupported) {
                    audioMenu = (MenuItemModel) audioResult.result;
                } else {
                    // When the player reports playing, the item gets label
                    // im_msg_menu_item_audio_play and icon ic_im_operate_speck_off. Otherwise it
                    // gets im_msg_menu_item_audio_play_speaker and ic_im_operate_speck_on.
                    boolean speakerOn = MultiMediaDelegate.INSTANCE.getAudioPlayManager().isPlaying();
                    audioMenu = new MenuItemModel(MessageMenuType.ID_AUDIO_PLAY_MODE.getValue(),
                            IMApi.IMApiHelper.getApplication()
                                    .getString(speakerOn ? R.string.im_msg_menu_item_audio_play
                                            : R.string.im_msg_menu_item_audio_play_speaker),
                            speakerOn ? R.drawable.ic_im_operate_speck_off : R.drawable.ic_im_operate_speck_on,
                            new AudioPlayMenuAction(audioListener, item));
                }
                menus.add(audioMenu);

                MenuItemClickListener copyListener = adapter.menuItemSelectListener;
                PatchProxyResult copyResult = PatchProxy.proxy(new Object[]{item, copyListener}, menuItemDefaults, null, false, 8835);
                menus.add(copyResult.isSupported ? (MenuItemModel) copyResult.result
                        : new MenuItemModel(MessageMenuType.ID_COPY.getValue(),
                        IMApi.IMApiHelper.getApplication().getString(R.string.im_msg_menu_item_copy),
                        Integer.valueOf(R.drawable.ic_im_operate_copy),
                        new CopyMenuAction(copyListener, item)));

                MenuItemClickListener forwardListener = adapter.menuItemSelectListener;
                PatchProxyResult forwardResult = PatchProxy.proxy(new Object[]{item, forwardListener}, menuItemDefaults, null, false, 8834);
                menus.add(forwardResult.isSupported ? (MenuItemModel) forwardResult.result
                        : new MenuItemModel(MessageMenuType.ID_FORWARD.getValue(),
                        IMApi.IMApiHelper.getApplication().getString(R.string.im_msg_menu_item_forward),
                        Integer.valueOf(R.drawable.ic_im_operate_forward),
                        new ForwardMenuAction(forwardListener, item)));
            }
        }
        this.menuItems = filterMenuItems(menus, menuFilter);
    }

    /**
     * A null filter returns the same list object, not a copy. Otherwise a new list keeps the
     * accepted items in their original order. For example, a filter that accepts only the copy
     * item turns [audio, copy, forward] into [copy].
     */
    private List<MenuItemModel> filterMenuItems(List<MenuItemModel> list, MenuFilter menuFilter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list, menuFilter}, this, null, false, 9005);
        if (result.isSupported) {
            return (List) result.result;
        } else if (menuFilter == null) {
            return list;
        } else {
            ArrayList arrayList = new ArrayList();
            Iterator<MenuItemModel> it = list.iterator();
            while (it.hasNext()) {
                MenuItemModel next = it.next();
                if (menuFilter.accept(next)) {
                    arrayList.add(next);
                }
            }
            return arrayList;
        }
    }

    /**
     * An inner class, so each getter reads the enclosing menu's fields at call time rather than
     * keeping a snapshot.
     */
    public class MenuContext {

        public Context getContext() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 8998);
            if (result.isSupported) {
                return (Context) result.result;
            }
            return MessageMenu.this.context;
        }

        public List<MenuItemModel> getItems() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 8994);
            if (result.isSupported) {
                return (List) result.result;
            }
            return MessageMenu.this.menuItems;
        }

        /** Closes the menu's panel once an item is chosen. */
        public void dismiss() {
            if (popup != null) {
                popup.dismiss();
            }
        }
    }

    /**
     * focusable defaults to true and the reference fields start as null. The MessageMenu
     * constructor casts host and itemProvider and dereferences both, so both must be set before
     * use.
     */
    public static class Builder<T> {
        public Context context;

        public MenuFilter filter;

        public MenuHost host;

        public MessageItemProvider.MessageItemProviderHost itemProvider;

        public boolean focusable = true;

        public MenuItemClickListener menuState;

        public MenuShowListener showListener;

        public int[] offset;

        public MenuDismissListener dismissListener;

        public View anchorView;

        public int[] anchorLocation;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
