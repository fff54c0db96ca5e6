package com.zalvolia.android.ecp.ui.skeleton;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame of a skeleton: holds the placeholder shapes; while it shimmers it is drawn half faded.
 */
public class ShimmerLayout extends FrameLayout {
    public ShimmerLayout(Context context) {
        super(context);
    }

    public void startShimmerAnimation() {
        setAlpha(0.5f);
    }

    public void stopShimmerAnimation() {
        setAlpha(1f);
    }
}
