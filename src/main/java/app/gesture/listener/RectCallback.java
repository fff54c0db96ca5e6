/*
 * Callback that receives a RectF each time onRectUpdate is called.
 */
package app.gesture.listener;

import android.graphics.RectF;

public interface RectCallback {
    void onRectUpdate(RectF rect);
}
