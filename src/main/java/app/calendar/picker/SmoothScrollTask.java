/*
 * Timer step that eases a WheelView over a fixed pixel distance. Each run moves totalScrollY by a
 * tenth of what remains and redraws through message 1000. It ends with cancelFuture and message
 * 3000, which WheelMessageHandler turns into onItemSelected.
 */
package app.calendar.picker;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.ui.widget.pickerview.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
    public final WheelView wheelView;
    public int initialDistance;
    public int remainingDistance;
    public int step;

    public SmoothScrollTask(WheelView wheelView, int i) {
        this.wheelView = wheelView;
        this.initialDistance = i;
        // Integer.MAX_VALUE marks the remaining distance as not yet taken from initialDistance;
        // the first run copies it in.
        this.remainingDistance = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, null, false, 16105).isSupported) {
            return;
        }
        if (this.remainingDistance == Integer.MAX_VALUE) {
            this.remainingDistance = this.initialDistance;
        }
        // Move a tenth of the remaining distance, at least one pixel
        this.step = (int) (((float) this.remainingDistance) * 0.1f);
        // Truncation gives 0 once fewer than 10 pixels remain, so a step of 1 toward zero keeps
        // the scroll finishing: 50 remaining moves 5, 45 moves 4, and 9 moves 1.
        if (this.step == 0) {
            if (this.remainingDistance < 0) {
                this.step = -1;
            } else {
                this.step = 1;
            }
        }
        if (Math.abs(this.remainingDistance) <= 1) {
            this.wheelView.cancelFuture();
            this.wheelView.handler.sendEmptyMessage(3000);
            return;
        }
        WheelView scrolledWheel = this.wheelView;
        scrolledWheel.totalScrollY = scrolledWheel.totalScrollY + ((float) this.step);
        if (!this.wheelView.isLoop) {
            float itemHeight = this.wheelView.itemHeight;
            float minScrollY = ((float) (-this.wheelView.initPosition)) * itemHeight;
            float maxScrollY = ((float) (this.wheelView.getItemsCount() - 1 - this.wheelView.initPosition)) * itemHeight;
            float totalScrollY = this.wheelView.totalScrollY;
            // On a non-looping wheel, reaching either end undoes this step and stops early, still
            // reporting the item.
            if (totalScrollY <= minScrollY || totalScrollY >= maxScrollY) {
                this.wheelView.totalScrollY = totalScrollY - ((float) this.step);
                this.wheelView.cancelFuture();
                this.wheelView.handler.sendEmptyMessage(3000);
                return;
            }
        }
        this.wheelView.checkLoopChange(this.step);
        this.wheelView.handler.sendEmptyMessage(1000);
        this.remainingDistance -= this.step;
    }
}
