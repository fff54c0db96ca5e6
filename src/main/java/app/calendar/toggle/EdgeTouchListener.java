/*
 * Touch listener that records where a press starts and, on a release that stays within touch slop,
 * treats the gesture as a tap on a slanted divider. It sends the tap to either the start-time or
 * the end-time click of the container. Down, move and cancel only track the gesture. On a tap this
 * instance is cast to EditFragmentTimeContainer.DividerTouchListener, so only that subclass can
 * handle one.
 */
package app.calendar.toggle;

import android.view.MotionEvent;
import android.view.View;

import calendar.util.CalendarUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.calendar.impl.widget.EditFragmentTimeContainer;

public abstract class EdgeTouchListener implements View.OnTouchListener {

    /**
     * X and Y of the last ACTION_DOWN, compared with the release point to tell a tap from a drag.
     */
    public float downX;

    public float downY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, null, false, 1991);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // If the view consumes the event itself, false is returned and none of the tap tracking
        // below runs.
        if (v.onTouchEvent(event)) {
            return false;
        }

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Returning true for the down event keeps this listener receiving the rest of the
                // gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            case MotionEvent.ACTION_UP:
                final float x = event.getX();
                final float y = event.getY();

                // A release beyond touch slop from the down point counts as a drag and is ignored.
                if (!CalendarUtils.isBeyondTouchSlop(downX, downY, x, y)) {
                    EditFragmentTimeContainer.DividerTouchListener listener = (EditFragmentTimeContainer.DividerTouchListener) this;
                    if (!PatchProxy.proxy(new Object[]{v, x, y}, listener, null, false, 3555).isSupported
                            && listener.container.mIsEditable) {
                        EditFragmentTimeContainer container = listener.container;
                        // 以分割线的斜边为界，判断点击落在开始时间一侧还是结束时间一侧
                        double slope = (float) container.mViewHeight / 2.0 / (float) container.mDivideViewWidth;
                        // slope is half the view height divided by the divider width. With height
                        // 100 and width 25 it is 2, so a point 10 px right of the top location
                        // passes the upper test only when y > 20.
                        boolean upperSlopeHit = y / (x - container.mDivideTopLocation) > slope;
                        boolean lowerSlopeHit = (y - (float) container.mViewHeight / 2.0) / (container.mDividerCenterLocation - x) < slope;
                        boolean insideDivider = x > container.mDivideBottomLocation && x < container.mDividerCenterLocation;
                        // Points at or left of the bottom location go to the start time. Points to
                        // the right go to the end time, unless they lie between bottom and center
                        // and pass both slope tests, which also selects the start time.
                        if (!(x <= container.mDivideBottomLocation) && (!insideDivider || !upperSlopeHit || !lowerSlopeHit)) {
                            container.endTimeViewClick();
                        } else {
                            container.startTimeViewClick();
                        }
                    }
                }
                return true;
        }

        // Any other action is still reported as consumed.
        return true;
    }
}
