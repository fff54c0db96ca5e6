/*
 * Timer step that plays out a fling on a WheelView. Each run moves totalScrollY by an amount
 * derived from the velocity, slows the velocity by 20, and asks the wheel's handler to redraw with
 * message 1000. Once the velocity is 20 or less, it cancels further runs and sends 2000, which
 * WheelMessageHandler turns into a smoothScroll. On a non-looping wheel the scroll is held within
 * the item range.
 */
package app.calendar.picker;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.ui.widget.pickerview.WheelView;

import java.util.TimerTask;

public final class FlingScrollTask extends TimerTask {
    public final WheelView wheelView;
    public final float initialVelocity;
    public float velocity;

    public FlingScrollTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        this.initialVelocity = velocity;
        // Integer.MAX_VALUE marks the velocity as not yet initialised
        this.velocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, null, false, 16095).isSupported) {
            return;
        }
        if (this.velocity == ((float) Integer.MAX_VALUE)) {
            // The first run caps the starting velocity at 2000 in either direction: 5000 becomes
            // 2000, and -3500 becomes -2000.
            if (Math.abs(this.initialVelocity) > ((float) 2000)) {
                if (this.initialVelocity > 0.0f) {
                    this.velocity = 2000.0f;
                } else {
                    this.velocity = -2000.0f;
                }
            } else {
                this.velocity = this.initialVelocity;
            }
        }
        if (Math.abs(this.velocity) >= 0.0f && Math.abs(this.velocity) <= 20.0f) {
            this.wheelView.cancelFuture();
            this.wheelView.handler.sendEmptyMessage(2000);
            return;
        }
        // Pixels moved in this run: velocity 2000 moves 20 and 150 moves 1. Starting at 2000 and
        // losing 20 per run, a fling moves for 99 runs before the velocity reaches 20.
        int i = (int) ((this.velocity * 10.0f) / 1000.0f);
        WheelView scrolledWheel = this.wheelView;
        scrolledWheel.totalScrollY = scrolledWheel.totalScrollY - ((float) i);
        if (!this.wheelView.isLoop) {
            float itemHeight = this.wheelView.itemHeight;
            float minScrollY = ((float) (-this.wheelView.initPosition)) * itemHeight;
            float maxScrollY = ((float) (this.wheelView.getItemsCount() - 1 - this.wheelView.initPosition)) * itemHeight;
            // Allow a quarter item of overscroll before bouncing back
            double margin = itemHeight * 0.25d;
            float totalScrollY = this.wheelView.totalScrollY;
            // Within a quarter item of an end, that end's bound becomes the position before this
            // run's move, so any move toward that end, or no move at all, is caught by the check
            // below.
            if (totalScrollY - margin < minScrollY) {
                minScrollY = totalScrollY + ((float) i);
            } else if (totalScrollY + margin > maxScrollY) {
                maxScrollY = totalScrollY + ((float) i);
            }
            // Hitting a bound pins the scroll there. A velocity of 40 becomes 20 after the decay
            // below, so the next run ends the fling.
            if (totalScrollY <= minScrollY) {
                this.velocity = 40.0f;
                this.wheelView.totalScrollY = (int) minScrollY;
            } else if (totalScrollY >= maxScrollY) {
                this.wheelView.totalScrollY = (int) maxScrollY;
                this.velocity = -40.0f;
            }
        }
        float f = this.velocity;
        if (f < 0.0f) {
            this.velocity = f + 20.0f;
        } else {
            this.velocity = f - 20.0f;
        }
        this.wheelView.checkLoopChange(-i);
        this.wheelView.handler.sendEmptyMessage(1000);
    }
}
