/*
 * Binds ReactionMenuItem entries to cells inflated from R.layout.reaction_menu_item. Each cell
 * gets its title on one line, an icon tinted with R.color.im_reaction_bg, its position as the view
 * tag, and a ReactionAdapterClickListener that reads that tag back. Cells whose title is one of
 * the two audio playback strings are widened to 60dp. All other cells are reset to their layout's
 * declared width, so a recycled holder does not keep a width set for another item.
 */
package reaction;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.menu.drawable.MenuDrawables;
import com.bytedance.hotfix.PatchProxy;
import com.client.android.core.im.module.chat.menu.reaction.ReactionMenuItem;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.api.IMApi;

import java.util.List;

/**
 * RecyclerView adapter for the panel's menu items; each cell shows a ReactionMenuItem's title and
 * icon.
 */
public class ReactionMenuAdapter extends RecyclerView.Adapter {
    /**
     * Read by ReactionAdapterClickListener when a cell is tapped; while it is null, taps do
     * nothing.
     */
    public ReactionMenuCallback callback;
    public Context context;
    public List<ReactionMenuItem> items;

    public class ReactionMenuViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;
        /**
         * Width taken from the inflated layout params, kept so that a recycled holder can be reset
         * after an audio cell widened it.
         */
        public int defaultWidth;

        public ReactionMenuViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.image_icon);
            this.label = (TextView) view.findViewById(R.id.text_icon_name);
            // getLayoutParams is non-null here because onCreateViewHolder inflates with the
            // parent, which assigns layout params without attaching the view.
            this.defaultWidth = view.getLayoutParams().width;
        }
    }

    public ReactionMenuAdapter(Context context, List<ReactionMenuItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 8870);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReactionMenuViewHolder reactionMenuViewHolder = (ReactionMenuViewHolder) holder;
        if (PatchProxy.proxy(new Object[]{reactionMenuViewHolder, new Integer(position)}, this, null, false, 8868).isSupported) {
            return;
        }
        ReactionMenuItem menuItem = this.items.get(position);
        reactionMenuViewHolder.label.setText(menuItem.title);
        int colorFromContext = IMApi.IMApiHelper.getColorFromContext(this.context, R.color.im_reaction_bg);
        int iconRes = menuItem.iconRes;
        // An iconRes of -1 reaches throw null, which raises a NullPointerException, so every bound
        // item needs a real icon resource.
        if (iconRes == -1) {
            throw null;
        }
        Context context = this.context;
        Drawable drawable;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(iconRes), new Integer(colorFromContext)}, null, null, true, 8931);
        if (proxy.isSupported) {
            drawable = (Drawable) proxy.result;
        } else {
            drawable = MenuDrawables.loadDrawable(context, iconRes);
            // mutate before tinting keeps the tint from spreading to other drawables loaded from
            // the same resource, which share state by default.
            drawable.mutate();
            drawable.setTint(colorFromContext);
        }
        reactionMenuViewHolder.icon.setImageDrawable(drawable);
        // ReactionAdapterClickListener uses this tag to index the popup's menuItems, so positions
        // in items must line up with that list.
        reactionMenuViewHolder.itemView.setTag(Integer.valueOf(position));
        reactionMenuViewHolder.label.setMaxLines(1);
        reactionMenuViewHolder.itemView.setOnClickListener(new ReactionAdapterClickListener(this));
        // Each bind re-enables the cell and its children, clearing any disabled state a recycled
        // holder carried.
        reactionMenuViewHolder.itemView.setEnabled(true);
        reactionMenuViewHolder.label.setEnabled(true);
        reactionMenuViewHolder.icon.setEnabled(true);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) reactionMenuViewHolder.itemView.getLayoutParams();
        // audio playback items get a wider cell
        if (this.context.getString(R.string.im_msg_menu_item_audio_play_speaker).equals(menuItem.title) || this.context.getString(R.string.im_msg_menu_item_audio_play).equals(menuItem.title)) {
            layoutParams.width = IMApi.IMApiHelper.dpToPx(this.context, 60.0f);
        } else {
            layoutParams.width = reactionMenuViewHolder.defaultWidth;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, null, false, 8869);
        if (proxy.isSupported) {
            return (ReactionMenuViewHolder) proxy.result;
        }
        // viewType is ignored, because every cell uses the same layout.
        return new ReactionMenuViewHolder(LayoutInflater.from(this.context).inflate(R.layout.reaction_menu_item, viewGroup, false));
    }

    public interface ReactionMenuCallback {
    }
}
