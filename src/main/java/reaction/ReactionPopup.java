package reaction;

import android.content.Context;
import android.graphics.Color;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.menu.MessageMenu;
import app.emoji.span.EmojiEntry;
import app.im.emoji.click.EmojiManager;
import com.client.android.core.im.module.chat.menu.reaction.ReactionMenuItem;
import com.zalvolia.android.ecp.im.api.IMApi;
import com.zalvolia.android.ecp.im.impl.chat.menu.reactPanel.ReactionPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * The popup over a long-pressed message: a first line of reactions (with a more cell that opens
 * the full reaction panel in its place), a divider and the message's menu items.
 */
public class ReactionPopup {
    /** How many reactions the first line offers: the recent ones first, then the list's own order. */
    static final int FIRST_LINE_SIZE = 6;
    static final int MENU_COLUMNS = 5;
    static final int PANEL_COLUMNS = 7;

    /** Told of a picked reaction (0 from the first line, 2 from the full panel). */
    public interface Callback {
    }

    public final MessageMenu<?> menu;
    public final List<ReactionMenuItem> menuItems;
    public Callback callback;
    public PopupWindow.OnDismissListener dismissListener;
    public boolean animateTransition = true;
    public boolean showMenu;
    public final View contentView;
    public final View firstLineView;
    public final View dividerView;
    public final View menuView;
    public final View reactionPanelView;
    public PopupWindow window;

    public ReactionPopup(MessageMenu<?> menu, List<ReactionMenuItem> menuItems, Callback callback) {
        this.menu = menu;
        this.menuItems = menuItems;
        this.callback = callback;
        this.showMenu = !menuItems.isEmpty();
        Context context = menu.context;
        int padding = IMApi.IMApiHelper.dpToPx(context, 8f);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding);
        content.setOnClickListener(new MoreButtonClickListener(this));
        content.setOnHoverListener(new PanelHoverListener(this));
        contentView = content;

        LinearLayout firstLine = new LinearLayout(context);
        firstLine.setOrientation(LinearLayout.HORIZONTAL);
        ReactionAdapter adapter = new ReactionAdapter(context, firstLineReactions(), true, new ReactionSelectHandler(this));
        for (int i = 0; i < adapter.getCount(); i++) {
            firstLine.addView(adapter.getView(i, null, firstLine));
        }
        firstLineView = firstLine;
        content.addView(firstLine);

        View divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        content.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        dividerView = divider;

        RecyclerView menuList = new RecyclerView(context);
        menuList.setLayoutManager(new GridLayoutManager(context, MENU_COLUMNS));
        ReactionMenuAdapter menuAdapter = new ReactionMenuAdapter(context, menuItems);
        menuAdapter.callback = new ReactionMenuListener(this);
        menuList.setAdapter(menuAdapter);
        menuView = menuList;
        content.addView(menuList);

        ReactionPanel panel = new ReactionPanel(context);
        panel.setLayoutManager(new GridLayoutManager(context, PANEL_COLUMNS));
        panel.addItemDecoration(new GridSpacingDecoration(this, padding, padding, PANEL_COLUMNS));
        panel.setReactions(panelReactions(), new ReactionPanelCallback(this));
        panel.setVisibility(View.GONE);
        reactionPanelView = panel;
        content.addView(panel);

        if (!showMenu) {
            menuList.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    /** The recent reactions, then the others in the list's order, at most FIRST_LINE_SIZE. */
    static List<String> firstLineReactions() {
        List<String> result = new ArrayList<>();
        for (String name : EmojiManager.getRecentEmojiNames()) {
            if (result.size() < FIRST_LINE_SIZE && EmojiManager.emojisByName.containsKey(name) && !result.contains(name)) {
                result.add(name);
            }
        }
        for (EmojiEntry emoji : EmojiManager.getEmojiList()) {
            if (result.size() < FIRST_LINE_SIZE && !result.contains(emoji.name)) {
                result.add(emoji.name);
            }
        }
        return result;
    }

    /** Every reaction, a row filled up with blank cells, then the cell that goes back. */
    static List<String> panelReactions() {
        List<String> result = new ArrayList<>();
        for (EmojiEntry emoji : EmojiManager.getEmojiList()) {
            result.add(emoji.name);
        }
        while (result.size() % PANEL_COLUMNS != PANEL_COLUMNS - 1) {
            result.add(ReactionPanel.NOTHING_HOLDER);
        }
        result.add(ReactionPanel.MORE_HOLDER);
        return result;
    }

    /** How the first line and the full panel change places. */
    public Transition createTransition() {
        AutoTransition transition = new AutoTransition();
        transition.setDuration(200L);
        return transition;
    }

    /**
     * Shows the panel above the message's content (below it when there is no room above), at the
     * touch point; true when it shows.
     */
    public boolean show() {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, menu.focusable);
        window.setOutsideTouchable(menu.outsideTouchable);
        window.setOnDismissListener(new PanelDismissListener(this));
        int height = contentView.getMeasuredHeight();
        int y = menu.offset[0] - height >= 0 ? menu.offset[0] - height : menu.offset[1];
        window.showAtLocation(menu.anchorView, Gravity.NO_GRAVITY, menu.anchorLocation[0], y);
        if (menu.showListener != null) {
            menu.showListener.onShow(window);
        }
        return window.isShowing();
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }
}
