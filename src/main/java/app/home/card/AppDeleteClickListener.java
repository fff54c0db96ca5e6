/*
 * Removes one app from the draggable apps adapter's list and then redraws the whole grid.
 */
package app.home.card;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;

import java.util.Objects;

public final class AppDeleteClickListener implements View.OnClickListener {
    public final DraggableAppsAdapter adapter;
    public final int position;

    public AppDeleteClickListener(DraggableAppsAdapter draggableAppsAdapter, int position) {
        this.adapter = draggableAppsAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(android.view.View view) {
        DraggableAppsAdapter draggableAppsAdapter = this.adapter;
        // The position is fixed when onBindViewHolder builds the listener. The full rebind after
        // each removal or drag replaces every listener, which keeps the position in step with the
        // list.
        int position = this.position;
        Objects.requireNonNull(draggableAppsAdapter);
        if (!PatchProxy.proxy(new Object[]{new Integer(position), view}, draggableAppsAdapter, null, false, 7686).isSupported) {
            draggableAppsAdapter.dataSource.removeItem(position);
            draggableAppsAdapter.notifyDataSetChanged();
        }
    }
}
