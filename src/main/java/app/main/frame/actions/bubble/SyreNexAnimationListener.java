/*
 * Animator update listener that passes each frame's animated fraction to the fragment, which uses
 * it to set its sub-root's vertical position.
 */
package app.main.frame.actions.bubble;

import android.animation.ValueAnimator;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.main.frame.impl.bubble.SyreNexFragment;

public final class SyreNexAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final SyreNexFragment fragment;

    public SyreNexAnimationListener(SyreNexFragment syreNexFragment) {
        fragment = syreNexFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SyreNexFragment fragment = this.fragment;
        // Skipped when a hotfix patch handles this call.
        if (!PatchProxy.proxy(new Object[]{fragment, valueAnimator}, null, null, true, 12111).isSupported) {
            // The listener passes the fraction, not the raw animated value, so the fragment turns
            // progress into a position itself.
            fragment.updateSubRootY(valueAnimator.getAnimatedFraction());
        }
    }
}
