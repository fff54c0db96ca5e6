/*
 * When the helper's k() check returns true, posts message 17 with arg1 set to 2 to the helper's
 * handler e; otherwise it does nothing.
 */
package app.update.dialog;

import android.os.Message;

import com.ss.android.update.UpdateHelper;

public class DialogShowTask implements Runnable {
    public final UpdateHelper updateHelper;

    public DialogShowTask(UpdateHelper updateHelper) {
        this.updateHelper = updateHelper;
    }

    @Override
    public void run() {
        if (this.updateHelper.k()) {
            Message msg = this.updateHelper.e.obtainMessage(17);
            msg.arg1 = 2;
            msg.sendToTarget();
        }

    }
}
