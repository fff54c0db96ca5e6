/*
 * Opens the route "//commonly_apps" through SmartRouter when the icon of the add-apps tile is
 * clicked.
 */
package app.home.card;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.router.SmartRouter;

public final class AppsAddClickListener implements View.OnClickListener {
    public final DraggableAppsAdapter.AppViewHolder holder;

    public AppsAddClickListener(DraggableAppsAdapter.AppViewHolder appViewHolder) {
        this.holder = appViewHolder;
    }

    @Override
    public final void onClick(android.view.View view) {
        DraggableAppsAdapter.AppViewHolder appViewHolder = this.holder;
        if (!PatchProxy.proxy(new Object[]{appViewHolder, view}, null, null, true, 7688).isSupported) {
            // The route is started from the context of the holder's container view, and nothing
            // from the holder other than that view is used.
            SmartRouter.buildRoute(appViewHolder.container.getContext(), "//commonly_apps").open();
        }
    }
}
