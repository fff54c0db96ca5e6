/*
 * Shared touch listener that returns true for every event, so the view's own onTouchEvent handling
 * never runs.
 */
package app.classmanagement;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
