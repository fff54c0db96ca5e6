/*
 * Supplies the cells of the popup's first line of reactions: one cell per reaction key, plus a
 * trailing more cell when showMore is set. getView recycles cells through a ReactionViewHolder
 * kept in the view's tag and rebinds the icon, padding and click listener on every call. A
 * reaction tap goes through selectCallback, which must be a ReactionSelectHandler, to report the
 * key to the popup's callback and dismiss the popup. The more cell instead swaps the first line
 * for the full reaction panel.
 */
package reaction;

import android.content.Context;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.chat.icon.IconLoader;
import app.chat.menu.drawable.MenuDrawables;
import app.chat.menu.listener.ReactionListener;
import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.api.IMApi;
import menu.item.DimensionSpec;

import java.util.List;
import java.util.Objects;

public class ReactionAdapter extends BaseAdapter {
    public Context context;
    public List<String> reactions;
    public ReactionSelectCallback selectCallback;
    public boolean showMore;
    /**
     * When not -1, getView passes this value as the color resource id that tints the more icon; at
     * -1 it falls back to R.color.im_reaction_bg.
     */
    public int selectedIndex = -1;

    /**
     * Stored in each inflated cell's tag, so a recycled view is rebound without another
     * findViewById.
     */
    public static class ReactionViewHolder {
        public View itemView;
        public ImageView icon;
    }

    public interface ReactionSelectCallback {
    }

    /**
     * Bound to the trailing more cell; it does nothing when selectCallback is null.
     */
    public class MoreReactionsClickListener implements View.OnClickListener {
        public MoreReactionsClickListener() {
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            ReactionSelectCallback reactionSelectCallback;
            if (PatchProxy.proxy(new Object[]{view}, this, null, false, 8861).isSupported || (reactionSelectCallback = ReactionAdapter.this.selectCallback) == null) {
                return;
            }
            // The cast requires the adapter's callback to be a ReactionSelectHandler, whose panel
            // field gives access to the popup's views.
            ReactionSelectHandler reactionSelectHandler = (ReactionSelectHandler) reactionSelectCallback;
            Objects.requireNonNull(reactionSelectHandler);
            if (PatchProxy.proxy(new Object[]{view}, reactionSelectHandler, null, false, 8890).isSupported) {
                return;
            }
            // switch from the first line to the full reaction panel
            ReactionPopup popup = reactionSelectHandler.panel;
            // The delayed transition has to start before the visibility changes below; started
            // afterwards, it would capture the already-changed state and nothing would animate.
            TransitionManager.beginDelayedTransition((ViewGroup) popup.contentView, popup.createTransition());
            // The full panel replaces the menu, first line and divider.
            reactionSelectHandler.panel.reactionPanelView.setVisibility(View.VISIBLE);
            reactionSelectHandler.panel.menuView.setVisibility(View.GONE);
            reactionSelectHandler.panel.firstLineView.setVisibility(View.GONE);
            reactionSelectHandler.panel.dividerView.setVisibility(View.GONE);
            ReactionPopup.Callback callback = reactionSelectHandler.panel.callback;
            if (callback != null) {
                ReactionListener reactionListener = (ReactionListener) callback;
            }
        }
    }

    public ReactionAdapter(Context context, List<String> reactions, boolean showMore, ReactionSelectCallback reactionSelectCallback) {
        this.reactions = reactions;
        this.context = context;
        this.selectCallback = reactionSelectCallback;
        this.showMore = showMore;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 8863);
        // With showMore set there is one extra slot for the more cell: 5 reactions give 6 cells,
        // positions 0 to 4 for reactions and 5 for more.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.showMore ? this.reactions.size() + 1 : this.reactions.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, null, false, 8862);
        // Positions at or past the end of reactions, which means the more slot, yield a fresh
        // placeholder Object instead of a key.
        return proxy.isSupported ? proxy.result : position < this.reactions.size() ? this.reactions.get(position) : new Object();
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup viewGroup) {
        ReactionViewHolder reactionViewHolder;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), view, viewGroup}, this, null, false, 8864);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // With no view to recycle, the layout is inflated with the parent for its layout params
        // but not attached, and a new holder is stored in the tag.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_reaction_first_line, viewGroup, false);
            reactionViewHolder = new ReactionViewHolder();
            reactionViewHolder.itemView = view;
            reactionViewHolder.icon = (ImageView) view.findViewById(R.id.reaction);
            view.setTag(reactionViewHolder);
        } else {
            reactionViewHolder = (ReactionViewHolder) view.getTag();
        }
        // Positions below reactions.size() are reaction cells; the one remaining position, present
        // only with showMore, is the more cell.
        if (position < this.reactions.size()) {
            final String reactionKey = this.reactions.get(position);
            IconLoader.getInstance().setIcon(reactionViewHolder.icon, reactionKey);
            // The listener is replaced on every bind, because a recycled view may still carry the
            // listener for another key or for the more cell.
            reactionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View clicked) {
                    ReactionSelectCallback reactionSelectCallback;
                    if (PatchProxy.proxy(new Object[]{clicked}, this, null, false, 8860).isSupported || (reactionSelectCallback = ReactionAdapter.this.selectCallback) == null) {
                        return;
                    }
                    String reaction = reactionKey;
                    ReactionSelectHandler reactionSelectHandler = (ReactionSelectHandler) reactionSelectCallback;
                    Objects.requireNonNull(reactionSelectHandler);
                    if (PatchProxy.proxy(new Object[]{reaction}, reactionSelectHandler, null, false, 8889).isSupported) {
                        return;
                    }
                    // A null or empty key is logged and ignored, which leaves the popup open.
                    if (TextUtils.isEmpty(reaction)) {
                        LogDelegator.INSTANCE.e("ReactionPanelFacade", "reaction ===> reaction key is null");
                        return;
                    }
                    // The popup's callback must be a ReactionListener; this path reports the key
                    // with 0 as the second argument, while ReactionPanelCallback passes 2.
                    ReactionPopup.Callback callback = reactionSelectHandler.panel.callback;
                    if (callback != null) {
                        ((ReactionListener) callback).onReactionSelected(reaction, 0);
                    }
                    // Dismissal happens whether or not a callback is set.
                    reactionSelectHandler.panel.dismiss();
                }
            });
            // Clears the padding that a recycled more cell would otherwise leave on a reaction
            // icon.
            reactionViewHolder.icon.setPadding(0, 0, 0, 0);
        } else {
            // trailing cell: "more" button that opens the full reaction panel
            reactionViewHolder.icon.setVisibility(View.VISIBLE);
            // The same dpToPx(context, 2.0f) value pads all four sides of the more icon.
            reactionViewHolder.icon.setPadding(IMApi.IMApiHelper.dpToPx(this.context, 2.0f), IMApi.IMApiHelper.dpToPx(this.context, 2.0f), IMApi.IMApiHelper.dpToPx(this.context, 2.0f), IMApi.IMApiHelper.dpToPx(this.context, 2.0f));
            ImageView imageView = reactionViewHolder.icon;
            Context context = this.context;
            int colorRes = this.selectedIndex;
            if (colorRes == -1) {
                colorRes = R.color.im_reaction_bg;
            }
            // The tinted more drawable, sized by a fixed DimensionSpec of 22, replaces whatever
            // icon a recycled reaction cell showed.
            imageView.setImageDrawable(MenuDrawables.createTintedDrawable(context, R.drawable.ud_icon_more_add_outlined, IMApi.IMApiHelper.getColorFromContext(context, colorRes), new DimensionSpec.DimensionSpecFixed(22.0f)));
            // A new listener on each bind replaces any reaction listener left on a recycled view.
            reactionViewHolder.itemView.setOnClickListener(new MoreReactionsClickListener());
        }
        return view;
    }
}
