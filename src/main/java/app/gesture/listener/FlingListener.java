/*
 * Callback for a fling: both motion events, x and y velocities, boolean result.
 */
package app.gesture.listener;

import android.view.MotionEvent;

public interface FlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
