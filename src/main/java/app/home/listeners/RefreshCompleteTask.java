/*
 * Ends a refresh on the fragment's screen. It finishes the SmartRefreshLayout found by
 * R.id.refreshLayout. Then, if a skeleton holder exists, it stops the shimmer and puts the real
 * content back in place of the skeleton.
 */
package app.home.listeners;

import android.view.View;
import android.view.ViewGroup;

import app.skeleton.SkeletonHolder;
import app.skeleton.SkeletonViews;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.home.fragment.BaseChildFragment;
import com.zalvolia.android.ecp.ui.skeleton.ShimmerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


public final class RefreshCompleteTask implements Runnable {

    public final BaseChildFragment fragment;

    public RefreshCompleteTask(BaseChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BaseChildFragment fragment = this.fragment;
        if (PatchProxy.proxy(new Object[]{fragment}, null, null, true, 7743).isSupported) {
            return;
        }
        View view = fragment.getView();
        ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.refreshLayout))).finishRefresh();
        SkeletonHolder holder = fragment.skeletonHolder;
        // stop the shimmer and swap the skeleton back for the real content
        if (holder != null && !PatchProxy.proxy(new Object[0], holder, null, false, 15620).isSupported) {
            View skeletonView = holder.views.skeletonView;
            // Only a ShimmerLayout skeleton has an animation to stop; other skeleton views are
            // swapped out without that step.
            if (skeletonView instanceof ShimmerLayout) {
                ((ShimmerLayout) skeletonView).stopShimmerAnimation();
            }
            SkeletonViews it = holder.views;
            if (!PatchProxy.proxy(new Object[0], it, null, false, 15613).isSupported) {
                ViewGroup viewGroup = it.parent;
                if (viewGroup != null) {
                    // The content view is re-added at the saved index with the saved layout
                    // params, so it takes the slot the skeleton occupied. currentView then points
                    // at it and skeletonView is cleared. With no parent, the swap is skipped.
                    viewGroup.removeView(it.currentView);
                    it.parent.addView(it.contentView, it.index, it.layoutParams);
                    it.currentView = it.contentView;
                    it.skeletonView = null;
                }
            }
        }
    }
}
