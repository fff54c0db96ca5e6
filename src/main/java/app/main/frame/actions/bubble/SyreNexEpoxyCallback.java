/*
 * Runs after each epoxy model build for the float-window list fragment. When the list has no
 * items, it schedules the panel's dismissal on the recycler view's next animation frame. The
 * fragment is reached through a weak reference, so this listener does not keep it alive; once the
 * fragment is collected, the callback does nothing. The runnable it posts gets the same reference
 * and checks it again before dismissing.
 */
package app.main.frame.actions.bubble;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.main.frame.impl.bubble.SyreNexFragment;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelBuildFinishedListener;
import com.airbnb.epoxy.DiffResult;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class SyreNexEpoxyCallback implements OnModelBuildFinishedListener {

    public final WeakReference fragmentRef;

    public SyreNexEpoxyCallback(WeakReference weakReference) {
        fragmentRef = weakReference;
    }

    @Override
    public final void onModelBuildFinished(DiffResult result) {
        WeakReference fragmentRef = this.fragmentRef;
        // Skipped when a hotfix patch handles this call.
        if (!PatchProxy.proxy(new Object[]{fragmentRef, result}, null, null, true, 12093).isSupported) {
            SyreNexFragment fragment = (SyreNexFragment) fragmentRef.get();
            if (fragment != null) {
                // Nothing left to show: close the panel once the list has animated.
                EpoxyController controller = fragment.getEpoxyController();
                // A missing controller counts as an empty list, the same as an item count of zero.
                if (controller == null || controller.getAdapter().getItemCount() == 0) {
                    LogDelegator.INSTANCE.i("SyreNexFragment", fragment + ".epoxyController 399: ");
                    View view = fragment.getView();
                    // If the fragment has no view yet, or the recycler view is not found, no
                    // dismissal is posted.
                    ViewGroup recyclerView = (EpoxyRecyclerView) (view != null ? view.findViewById(R.id.recyclerView) : null);
                    if (recyclerView != null) {
                        recyclerView.postOnAnimation(new SyreNexShowRunnable(fragmentRef, fragment));
                    }
                }
            }
        }
    }
}
