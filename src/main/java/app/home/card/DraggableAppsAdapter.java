/*
 * Backs a grid of fixed-size app tiles that can be reordered by dragging and pruned with a delete
 * badge, together with an add-apps tile. Every read and change goes through the shared
 * EditableAppList. The drag library calls onCheckCanStartDrag, onGetItemDraggableRange and
 * onCheckCanDrop to gate a drag, and onMoveItem to reorder the list. The start and finish
 * callbacks rebind every row. Bits of each item's span size choose the tile kind and can hide the
 * delete badge, and the same value also serves as the view type. Each overridden method first asks
 * PatchProxy and returns early when PatchProxy reports the call as supported.
 */
package app.home.card;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.apps.model.EditableAppList;
import app.support.utils.AppUtils;

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.lighten.core.CircleOptions;
import com.bytedance.lighten.loader.SmartImageView;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.model.ApplicationInfo;
import com.zalvolia.android.ecp.model.ApplicationSource;
import com.zalvolia.android.ecp.ui.screen.ScreenUtils;
import com.zalvolia.android.ecp.ui.toast.CenterToast;

import app.animation.UiUtils;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

public class DraggableAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DraggableItemAdapter<RecyclerView.ViewHolder> {
    /**
     * Tile height in pixels. It is set once in the static block and applied to the container of
     * every holder.
     */
    public static final int itemHeight;
    /**
     * Tile width in pixels: a quarter of the screen width left over after the gaps between tiles.
     */
    public static final int itemWidth;
    /**
     * The shared list behind every count, item lookup, move and removal. AppDeleteClickListener
     * removes entries from it directly.
     */
    public final EditableAppList dataSource;

    /**
     * Holds one tile's views plus state carried between binds: the app source, which is read back
     * when a drag starts, and the last icon URL, which lets a rebind skip reloading the icon.
     */
    public static class AppViewHolder extends AbstractDraggableItemViewHolder {
        public int applicationSource;
        public ConstraintLayout container;
        public String lastIconUrl;
        public TextView nameView;
        public ImageView deleteView;
        public SmartImageView iconView;

        /**
         * Expects the layout to contain the container, pluginName, delete and pluginIcon views.
         * The container gets an 8dp top padding and the static tile size, and setLayoutParams is
         * called so the changed size is applied.
         */
        public AppViewHolder(View view) {
            super(view);
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.container);
            this.container = constraintLayout;
            ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
            this.container.setPadding(0, ScreenUtils.INSTANCE.dp2px(AppConfigDelegate.INSTANCE.getContext(), 8), 0, 0);
            layoutParams.height = DraggableAppsAdapter.itemHeight;
            layoutParams.width = DraggableAppsAdapter.itemWidth;
            this.container.setLayoutParams(layoutParams);
            this.nameView = (TextView) view.findViewById(R.id.pluginName);
            this.deleteView = (ImageView) view.findViewById(R.id.delete);
            this.iconView = (SmartImageView) view.findViewById(R.id.pluginIcon);
        }
    }

    static {
        // Runs once when the class loads and reads the screen size from AppConfigDelegate's
        // context, so a later change in screen width does not update the tile size. Example at
        // 1080px wide and 3px per dp: (1080 - 12 * 3) / 4 = 261.
        AppConfigDelegate appConfigDelegate = AppConfigDelegate.INSTANCE;
        // Four items per row, separated by three 4dp gaps
        int screenWidth = (ScreenUtils.INSTANCE.getScreenWidth(appConfigDelegate.getContext()) - (ScreenUtils.INSTANCE.dp2px(appConfigDelegate.getContext(), 4) * 3)) / 4;
        itemWidth = screenWidth;
        // The height is 83% of the width plus 8dp, cut toward zero by the int cast. Continuing the
        // example: 261 * 0.83 + 24 = 240.63, which becomes 240.
        itemHeight = (int) ((((double) screenWidth) * 0.83d) + ((double) ScreenUtils.INSTANCE.dp2px(appConfigDelegate.getContext(), 8)));
    }

    /**
     * Stable ids are turned on, so getItemId must give each item a distinct value that stays with
     * it across moves.
     */
    public DraggableAppsAdapter(EditableAppList editableAppList) {
        this.dataSource = editableAppList;
        setHasStableIds(true);
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        if (PatchProxy.proxy(new Object[]{new Integer(fromPosition), new Integer(toPosition)}, this, null, false, 7685).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onMoveItem(fromPosition = ");
        sb.append(fromPosition);
        sb.append(", toPosition = ");
        sb.append(toPosition);
        sb.append(")");
        Log.d("MyDraggableItemAdapter", sb.toString());
        // Only the backing list is reordered here, and no change notification is sent.
        // onItemDragFinished rebinds every row afterwards.
        this.dataSource.moveItem(fromPosition, toPosition);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 7694);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return this.dataSource.getCount();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, null, false, 7681);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // The id comes from the item's own getPosition() value, not from the adapter index that is
        // passed in.
        return this.dataSource.getItem(position).getPosition();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, null, false, 7691);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The span size doubles as the view type, so items with different flag bits get separate
        // recycling pools. onCreateViewHolder still builds the same holder for every type.
        return this.dataSource.getItem(position).getSpanSize();
    }

    @Override
    public boolean onCheckCanStartDrag(RecyclerView.ViewHolder viewHolder, int position, int x, int y) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{appViewHolder, new Integer(position), new Integer(x), new Integer(y)}, this, null, false, 7683);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onCheckCanStartDrag position ");
        sb.append(position);
        sb.append(" x ");
        sb.append(x);
        Log.d("MyDraggableItemAdapter", sb.toString());
        // An Administrator-sourced app never starts a drag. The source checked here is the one
        // stored on the holder by its last bind, not a value read from the list.
        if (appViewHolder.applicationSource == ApplicationSource.Administrator.getValue()) {
            return false;
        }
        return !this.dataSource.getItem(position).isDraggable();
    }

    @Override
    public void onItemDragStarted(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, null, false, 7687).isSupported) {
            return;
        }
        Log.d("MyDraggableItemAdapter", "onItemDragStarted pos" + position);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        if (PatchProxy.proxy(new Object[]{appViewHolder, new Integer(position)}, this, null, false, 7695).isSupported) {
            return;
        }
        EditableAppList.AppListItem item = this.dataSource.getItem(position);
        // A null item, or a span size with bit 1 clear, becomes the add-apps tile. For example,
        // span 2 or 4 lands here, while span 1 or 5 does not.
        if (item == null || (item.getSpanSize() & 1) <= 0) {
            appViewHolder.nameView.setText(R.string.add_apps);
            appViewHolder.deleteView.setVisibility(View.GONE);
            appViewHolder.iconView.setImageResource(R.drawable.ic_add);
            appViewHolder.iconView.setOnClickListener(new AppsAddClickListener(appViewHolder));
            return;
        }
        // Items that reach this point must carry a non-null ApplicationInfo, because it is
        // dereferenced straight away.
        ApplicationInfo applicationInfo = item.getApplicationInfo();
        appViewHolder.nameView.setText(applicationInfo.appName);
        // Stored for onCheckCanStartDrag, which reads the source from the holder rather than from
        // the list.
        appViewHolder.applicationSource = applicationInfo.applicationSource;
        // Only user and unknown-source apps get a delete button. Its listener captures the
        // bind-time position.
        if (applicationInfo.applicationSource == ApplicationSource.User.getValue() || applicationInfo.applicationSource == ApplicationSource.Unknown.getValue()) {
            appViewHolder.deleteView.setVisibility(View.VISIBLE);
            appViewHolder.deleteView.setOnClickListener(new AppDeleteClickListener(this, position));
        } else {
            appViewHolder.deleteView.setVisibility(View.GONE);
        }
        String appIconURL = applicationInfo.appIconURL;
        // This icon block has its own PatchProxy check with the holder as the target, so it can be
        // skipped without skipping the rest of the bind.
        if (!PatchProxy.proxy(new Object[]{appIconURL}, appViewHolder, null, false, 7680).isSupported) {
            // Reload the icon only when its URL has changed
            String lastIconUrl = appViewHolder.lastIconUrl;
            if (lastIconUrl == null || !lastIconUrl.equals(appIconURL)) {
                appViewHolder.lastIconUrl = appIconURL;
                // The loader's options come from CircleOptions.newBuilder() with an 8dp pixel
                // value set on it. ic_apps_default is passed to loadImageUrl along with the URL.
                CircleOptions.b newBuilder = CircleOptions.newBuilder();
                newBuilder.a = ScreenUtils.INSTANCE.dp2px(AppConfigDelegate.INSTANCE.getContext(), 8);
                UiUtils.loadImageUrl(appViewHolder.iconView, appIconURL, R.drawable.ic_apps_default, 0, newBuilder.a(), null, null, null);
            }
        }
        // This check runs after the source check, so bit 4 hides the delete badge even for user or
        // unknown-source apps. For example, span 5 (bits 1 and 4) shows an app tile that cannot be
        // deleted.
        if ((item.getSpanSize() & 4) > 0) {
            appViewHolder.deleteView.setVisibility(View.GONE);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, null, false, 7692);
        if (result.isSupported) {
            return (AppViewHolder) result.result;
        }
        // Every view type gets the same apps_item_view layout and an AppViewHolder.
        return new AppViewHolder(AppUtils.inflateLayout(viewGroup, R.layout.apps_item_view, viewGroup, false));
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        if (PatchProxy.proxy(new Object[]{new Integer(fromPosition), new Integer(toPosition), new Byte(result ? (byte) 1 : (byte) 0)}, this, null, false, 7690).isSupported) {
            return;
        }
        Log.d("MyDraggableItemAdapter", "onItemDragFinished pos" + fromPosition);
        // Rebinds every row whatever the result flag says. This also rebuilds each delete listener
        // with its new position after a move.
        notifyDataSetChanged();
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(draggingPosition), new Integer(dropPosition)}, this, null, false, 7689);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onCheckCanDrop draggingPosition ");
        sb.append(draggingPosition);
        sb.append(" dropPosition ");
        sb.append(dropPosition);
        Log.d("MyDraggableItemAdapter", sb.toString());
        // Only the drop target is checked. Dropping onto an Administrator-sourced app is refused
        // with a top toast, and any other target is allowed. Each refused check shows the toast
        // again.
        if (this.dataSource.getItem(dropPosition).getApplicationInfo().applicationSource != ApplicationSource.Administrator.getValue()) {
            return true;
        }
        if (!PatchProxy.proxy(new Object[]{"不支持推荐排序修改"}, null, null, true, 15822).isSupported) {
            CenterToast.showTopToast("不支持推荐排序修改", com.zalvolia.android.ecp.ui.toast.ToastDrawable.TYPE_NONE, 0);
        }
        return false;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(RecyclerView.ViewHolder viewHolder, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{(AppViewHolder) viewHolder, new Integer(position)}, this, null, false, 7684);
        if (result.isSupported) {
            return (ItemDraggableRange) result.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onGetItemDraggableRange position ");
        sb.append(position);
        Log.d("MyDraggableItemAdapter", sb.toString());
        // With an empty list both bounds are -1, so the range is (-1, -1). A single item gives (0,
        // 0). Null is returned only when the last bound is below the first.
        if (getLastDraggablePosition() >= getFirstDraggablePosition()) {
            return new ItemDraggableRange(getFirstDraggablePosition(), getLastDraggablePosition());
        }
        return null;
    }

    public int getLastDraggablePosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 7693);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Scans downward from the last index to index 1, so index 0 is never tested, and returns
        // one below the highest draggable item. Example: six items with item 5 draggable give 4.
        // With no draggable item above index 0 the result is count - 1, and an empty list gives
        // -1.
        for (int count = this.dataSource.getCount() - 1; count > 0; count--) {
            if (this.dataSource.getItem(count).isDraggable()) {
                return count - 1;
            }
        }
        return this.dataSource.getCount() - 1;
    }

    public int getFirstDraggablePosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 7682);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns 0 for any non-empty list and -1 otherwise.
        if (this.dataSource.getCount() > 0) {
            return 0;
        }
        return this.dataSource.getCount() - 1;
    }
}
