package app.chat.menu.listener;

import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem;
import com.zalvolia.android.ecp.im.impl.chat.menu.MessageMenuType;

import kotlin.Unit;
import menu.item.MenuItemClickListener;
import menu.item.MenuItemModel;
import reaction.ReactionPopup;

/**
 * Hands a reaction picked in the panel to the menu's listener as the message's emoji item, the
 * reaction's name as its label.
 */
public class ReactionListener implements ReactionPopup.Callback {
    public final MenuItemClickListener menuListener;
    public final UserMsgItem<?> item;

    public ReactionListener(MenuItemClickListener menuListener, UserMsgItem<?> item) {
        this.menuListener = menuListener;
        this.item = item;
    }

    public void onReactionSelected(String reaction, int source) {
        if (menuListener == null) {
            return;
        }
        MenuItemModel model = new MenuItemModel(MessageMenuType.ID_EMOJI.getValue(), reaction, null, it -> Unit.INSTANCE);
        menuListener.onItemClick(model, item);
    }
}
