/*
 * Routes the three message codes the scroll tasks send to a WheelView. FlingScrollTask and
 * SmoothScrollTask send 1000 after every move, FlingScrollTask sends 2000 when its velocity runs
 * out, and SmoothScrollTask sends 3000 when it finishes or hits an end. Other codes are ignored.
 */
package app.calendar.picker;

import android.os.Handler;
import android.os.Message;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.ui.widget.pickerview.WheelView;

public final class WheelMessageHandler extends Handler {
    public final WheelView wheelView;

    public WheelMessageHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, null, false, 16097).isSupported) {
            return;
        }
        // 1000: redraw, 2000: settle after a fling, 3000: report the selected item
        int i = message.what;
        if (i == 1000) {
            this.wheelView.invalidate();
        } else if (i == 2000) {
            this.wheelView.smoothScroll(WheelView.ACTION.FLING);
        } else if (i == 3000) {
            this.wheelView.onItemSelected();
        }
    }
}
