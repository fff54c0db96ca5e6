package app.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvolia.android.ecp.ui.skeleton.ShimmerLayout;

/**
 * Shows a skeleton layout in the place of a view while its content loads: the view is taken out of
 * its parent and a shimmer holding the builder's layout stands at its index until the content is
 * put back.
 */
public final class SkeletonHolder {
    public final SkeletonViews views;
    public final Builder builder;

    public SkeletonHolder(Builder builder) {
        this.builder = builder;
        this.views = new SkeletonViews(builder.view);
    }

    public void show() {
        showSkeleton();
    }

    /** Puts the skeleton in the content's place, unless it is there already. */
    public void showSkeleton() {
        SkeletonViews it = views;
        if (it.skeletonView != null || it.contentView == null || !(it.contentView.getParent() instanceof ViewGroup)) {
            return;
        }
        it.parent = (ViewGroup) it.contentView.getParent();
        it.index = it.parent.indexOfChild(it.contentView);
        it.layoutParams = it.contentView.getLayoutParams();
        ShimmerLayout shimmer = new ShimmerLayout(it.contentView.getContext());
        shimmer.setBackgroundColor(builder.color);
        LayoutInflater.from(it.contentView.getContext()).inflate(builder.layoutId, shimmer, true);
        it.parent.removeView(it.contentView);
        it.parent.addView(shimmer, it.index, it.layoutParams);
        it.skeletonView = shimmer;
        it.currentView = shimmer;
        shimmer.startShimmerAnimation();
    }

    public static final class Builder {
        public View view;
        public int color;
        public int layoutId;

        public Builder(View view) {
            this.view = view;
        }
    }
}
