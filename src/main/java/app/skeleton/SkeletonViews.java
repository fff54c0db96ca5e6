package app.skeleton;

import android.view.View;
import android.view.ViewGroup;

/**
 * The views a skeleton swaps: the content, the skeleton shown in its place, and where the content
 * stands in its parent (index and layout params), so that it can be put back.
 */
public final class SkeletonViews {
    public final View contentView;
    public View currentView;
    public View skeletonView;
    public ViewGroup parent;
    public int index;
    public ViewGroup.LayoutParams layoutParams;

    public SkeletonViews(View contentView) {
        this.contentView = contentView;
        this.currentView = contentView;
    }
}
