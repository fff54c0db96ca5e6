/*
 * Popup dismiss handler that animates a given arrow image back to zero rotation.
 */
package app.notice.listener;

import android.animation.ObjectAnimator;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bytedance.hotfix.PatchProxy;

public final class ArrowResetListener implements PopupWindow.OnDismissListener {
    public final ImageView arrowView;

    @Override
    public final void onDismiss() {
        ImageView imageView = this.arrowView;
        if (!PatchProxy.proxy(new Object[]{imageView}, null, null, true, 13586).isSupported) {
            // Rotates the arrow back to its resting position
            ObjectAnimator duration = ObjectAnimator.ofFloat(imageView, "rotation", imageView.getRotation(), 0.0f).setDuration(120L);
            // The animator starts from the arrow's current angle, read by getRotation(), and goes
            // to 0 over 120 ms. It therefore returns from whatever angle the arrow was left at.
            duration.start();
        }
    }

    public ArrowResetListener(ImageView imageView) {
        this.arrowView = imageView;
    }
}
