/*
 * Adds pull-to-zoom to a collapsing header built on a CoordinatorLayout. createWrapperView puts
 * the header and an optional floating view inside the app bar and gives the list a scrolling
 * behavior. While the user pulls, pullZoomEvent grows the header container and the zoom view by
 * the pull distance. smoothScrollToTop then starts ZoomBackAnimation, which shrinks both back on
 * later frames. Both paths measure from baseline heights that are recorded when views are attached
 * and filled in on layout.
 */
package com.zalvolia.android.ecp.ui.widget.pullzoomrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bytedance.edu.log.api.LogDelegator;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.widget.pullzoomrecyclerview.behavior.AppBarLayoutScrollBehavior;
import com.google.android.material.appbar.AppBarLayout;

public abstract class PullZoomCoordinatorLayout extends PullZoomBaseView<FloatLayout> {
    public static final String TAG = "PullZoomCoordinatorLayout";

    public AppBarLayout appBar;
    /**
     * Resting heights that every resize is measured from. Each stretched height is this baseline
     * plus the same extra pixels, so the two views grow and shrink together.
     */
    public int mZoomViewHeight;
    public int mHeaderContainerHeight;
    private Interpolator sSmoothToTopInterpolator;
    private ZoomBackAnimation mZoomBackAnimation;

    /**
     * Runs once per post and reposts itself until the header is back at its baseline.
     * pullZoomEvent can stop it at any frame by setting finished.
     */
    public class ZoomBackAnimation implements Runnable {
        public long startTime;
        public long duration;
        public float targetScale;
        public boolean finished = true;

        // Starts shrinking the header back from its current height to its original height.
        void start(long duration) {
            if (mZoomView != null && mHeaderContainer != null) {
                startTime = System.currentTimeMillis();
                this.duration = duration;
                // The current height is divided by the baseline, so 300 over 200 gives a scale of
                // 1.5. run() only animates when this ratio is above 1.
                targetScale = (float) mHeaderContainer.getHeight() / mHeaderContainerHeight;
                finished = false;
                post(this);
            }
        }

        @Override
        public void run() {
            if (mHeaderContainer != null && mZoomView != null && !finished
                && targetScale > 1.0f) {
                // This is the fraction of the duration that has elapsed. Past 1 the views snap to
                // their exact baselines, so no rounding error stays behind.
                float factor = ((float) (System.currentTimeMillis() - startTime)) / duration;
                ViewGroup.LayoutParams headerContainerLp = mHeaderContainer.getLayoutParams();
                ViewGroup.LayoutParams zoomViewLp = mZoomView.getLayoutParams();
                if (factor > 1.0f) {
                    headerContainerLp.height = mHeaderContainerHeight;
                    mHeaderContainer.setLayoutParams(headerContainerLp);
                    zoomViewLp.height = mZoomViewHeight;
                    mZoomView.setLayoutParams(zoomViewLp);
                    finished = true;
                } else {
                    // This eases from targetScale down to 1. With scale 1.5, factor 0.5 and the
                    // default decelerate curve 1-(1-t)^4 (0.9375), the new scale is about 1.031
                    // and a 200px header becomes 206px.
                    float newScale =
                        targetScale - (targetScale - 1.0f) * sSmoothToTopInterpolator
                            .getInterpolation(factor);
                    headerContainerLp.height = (int) (mHeaderContainerHeight * newScale);
                    mHeaderContainer.setLayoutParams(headerContainerLp);
                    // The zoom view gets the same pixel growth as the container instead of being
                    // scaled separately.
                    zoomViewLp.height =
                        mZoomViewHeight + headerContainerLp.height - mHeaderContainerHeight;
                    mZoomView.setLayoutParams(zoomViewLp);
                    post(this);
                }
            }
        }
    }

    public PullZoomCoordinatorLayout(Context context) {
        this(context, null);
    }

    public PullZoomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    private void init() {
        mHeaderContainerHeight = 0;
        mZoomViewHeight = 0;
        sSmoothToTopInterpolator = createDefaultInterpolator();
        mZoomBackAnimation = new ZoomBackAnimation();
    }

    private Interpolator createDefaultInterpolator() {
        return new DecelerateInterpolator(2.0f);
    }

    /**
     * Treats curScale as a pull distance in pixels and caps it at (mMaxScale-1) times the header
     * baseline. For example, max 1.5 on a 200px header allows 100px, so 120 is over. The check
     * only applies when mMaxScale is above 1; otherwise the base rule decides.
     */
    @Override
    public boolean isOverScale(float curScale) {
        if (1 < mMaxScale) {
            if ((int) Math.abs(curScale) > (mMaxScale - 1) * mHeaderContainerHeight) {
                return true;
            }
        }
        return super.isOverScale(curScale);
    }

    @Override
    public boolean isReadyZoom() {
        // Zoom is allowed only in mode 0, the default returned below, and only while the app bar
        // is fully expanded. A top-and-bottom offset of 0 means the bar has not scrolled up at
        // all.
        if (mMode == 0 && appBar != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) lp.getBehavior();
            return behavior.getTopAndBottomOffset() == 0;
        } else {
            return false;
        }
    }

    @Override
    public int createDefaultPullZoomModel() {
        return 0;
    }

    @Override
    public FloatLayout createWrapperView(Context context, AttributeSet attrs) {
        FloatLayout rootLayout = new FloatLayout(context, attrs);
        rootLayout.setId(Integer.MIN_VALUE);
        rootLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The app bar is looked up among the new layout's children, and the custom scroll behavior
        // is installed on it before any header is added.
        appBar = rootLayout.findViewById(R.id.appBar);
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        lp.setBehavior(new AppBarLayoutScrollBehavior(context, null));
        appBar.setLiftOnScroll(true);
        ViewGroup headerView = createHeaderRoot(context, attrs);
        if (headerView != null) {
            AppBarLayout.LayoutParams headerContainerLp = createHeaderRootLayoutParams();
            if (headerContainerLp != null) {
                // With these flags the header scrolls away until it reaches its minimum height and
                // comes back in collapsed form first.
                headerContainerLp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
            }
            appBar.addView(headerView, headerContainerLp);
            LogDelegator.INSTANCE
                .i(TAG, "createWrapperView: " + headerView.getHeight() + " , " + headerView
                    .getMinimumHeight());
            // The header view is both the container and the zoom view. Each setter records its
            // layout-params height as a baseline.
            setHeaderContainer(headerView);
            setZoomView(headerView);
        }
        View floatView = createFloatRoot(context, attrs);
        if (floatView != null) {
            appBar.addView(floatView, createFloatRootLayoutParams());
            LogDelegator.INSTANCE
                .i(TAG, "createWrapperView2: " + floatView.getLayoutParams());
        }
        View recyclerView = createRecyclerView(context, attrs);
        if (recyclerView != null) {
            CoordinatorLayout.LayoutParams recyclerViewLp = createRecyclerViewLayoutParams();
            if (recyclerViewLp != null) {
                // With this behavior the list is laid out below the app bar and its scrolling
                // drives the bar's collapse.
                AppBarLayout.ScrollingViewBehavior behavior =
                    new AppBarLayout.ScrollingViewBehavior(context, attrs);
                recyclerViewLp.setBehavior(behavior);
            }
            rootLayout.addView(recyclerView, recyclerViewLp);
            LogDelegator.INSTANCE
                .i(TAG, "createWrapperView3: " + recyclerView.getLayoutParams());
        }
        return rootLayout;
    }

    public abstract ViewGroup createHeaderRoot(Context context, AttributeSet attrs);

    public abstract AppBarLayout.LayoutParams createHeaderRootLayoutParams();

    public abstract View createFloatRoot(Context context, AttributeSet attrs);

    public abstract AppBarLayout.LayoutParams createFloatRootLayoutParams();

    public abstract View createRecyclerView(Context context, AttributeSet attrs);

    public abstract CoordinatorLayout.LayoutParams createRecyclerViewLayoutParams();

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The setters store layoutParams.height, which is negative for MATCH_PARENT or
        // WRAP_CONTENT. Any baseline still at or below 0 is replaced with the measured height
        // after the first layout.
        if (mHeaderContainer != null && mHeaderContainerHeight <= 0) {
            mHeaderContainerHeight = mHeaderContainer.getMeasuredHeight();
        }
        if (mZoomView != null && mZoomViewHeight <= 0) {
            mZoomViewHeight = mZoomView.getMeasuredHeight();
        }
    }

    @Override
    public void pullZoomEvent(float scale) {
        // This stops a running zoom-back so its next posted frame does nothing and cannot fight
        // the user's pull.
        if (mZoomBackAnimation != null && !mZoomBackAnimation.finished) {
            mZoomBackAnimation.finished = true;
        }
        if (mHeaderContainer != null && mZoomView != null) {
            ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
            // The header becomes its baseline plus the pull distance, whatever the sign. A pull of
            // -80 on a 200px header gives 280px, and the zoom view grows by the same 80px.
            lp.height = (int) (mHeaderContainerHeight + Math.abs(scale));
            mHeaderContainer.setLayoutParams(lp);
            ViewGroup.LayoutParams lp2 = mZoomView.getLayoutParams();
            lp2.height = mZoomViewHeight + lp.height - mHeaderContainerHeight;
            mZoomView.setLayoutParams(lp2);
        }
    }

    @Override
    public void smoothScrollToTop() {
        // The header shrinks back over 300 ms, and only if it is taller than its baseline.
        mZoomBackAnimation.start(300L);
    }

    /**
     * This re-reads the baseline from the current measurement. If called while the header is
     * stretched, the stretch becomes part of the baseline.
     */
    public void updateHeaderContainerHeight() {
        if (mHeaderContainer != null) {
            mHeaderContainerHeight = mHeaderContainer.getMeasuredHeight();
        }
    }

    public void updateZoomViewHeight() {
        if (mZoomView != null) {
            mZoomViewHeight = mZoomView.getMeasuredHeight();
        }
    }

    @Override
    public void setHeaderContainer(View headerContainer) {
        super.setHeaderContainer(headerContainer);
        mHeaderContainerHeight = headerContainer.getLayoutParams().height;
    }

    @Override
    public void setZoomView(View zoomView) {
        super.setZoomView(zoomView);
        mZoomViewHeight = zoomView.getLayoutParams().height;
    }

    /**
     * The new curve is read on every frame, so it also affects an animation that is already
     * running.
     */
    public void setSmoothToTopInterpolator(Interpolator smoothToTopInterpolator) {
        this.sSmoothToTopInterpolator = smoothToTopInterpolator;
    }
}
