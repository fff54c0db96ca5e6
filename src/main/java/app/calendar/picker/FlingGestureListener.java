/*
 * Gesture callback that turns a fling into wheel motion. onFling hands only the vertical velocity
 * to the wheel's scrollBy and returns true to report the fling as consumed; the horizontal
 * velocity and both motion events are ignored. When PatchProxy reports isSupported, its Boolean
 * result is returned instead.
 */
package app.calendar.picker;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.ui.widget.pickerview.WheelView;

public final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public FlingGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent, motionEvent2, new Float(velocityX), new Float(velocityY)}, this, null, false, 16096);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        this.wheelView.scrollBy(velocityY);
        return true;
    }
}
