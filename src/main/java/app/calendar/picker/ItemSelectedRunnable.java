/*
 * Runnable form of a WheelView's item report: when run, it passes the wheel's current item to the
 * wheel's onItemSelectedListener, unless PatchProxy reports isSupported.
 */
package app.calendar.picker;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.ui.widget.pickerview.WheelView;

public final class ItemSelectedRunnable implements Runnable {
    public final WheelView wheelView;

    public ItemSelectedRunnable(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, null, false, 16098).isSupported) {
            this.wheelView.onItemSelectedListener.onItemSelected(this.wheelView.getCurrentItem());
        }
    }
}
