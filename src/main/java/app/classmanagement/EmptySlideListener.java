/*
 * A shared no-op rotation callback; every rotation it receives, with all three values, is ignored.
 */
package app.classmanagement;

import app.gesture.listener.RotationCallback;

public final class EmptySlideListener implements RotationCallback {
    public static final EmptySlideListener INSTANCE = new EmptySlideListener();

    @Override
    public final void onRotate(float f, float f2, float f3) {
    }
}
