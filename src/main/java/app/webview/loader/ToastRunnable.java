/*
 * Shows a short Toast with a fixed message through the owning DebugPageManager's context. It has
 * to run on a thread that has a Looper.
 */
package app.webview.loader;

import android.widget.Toast;

public class ToastRunnable implements Runnable {
    public final DebugPageManager owner;

    public ToastRunnable(DebugPageManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(owner.context, "开始下载内核。", Toast.LENGTH_SHORT).show();
    }
}
