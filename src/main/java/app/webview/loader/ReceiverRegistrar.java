/*
 * Runnable that registers a new MSReceiver for the MSACTION broadcast on the stored context. If
 * that registration throws, it falls back to ReceiverRegisterCrashOptimizer.
 */
package app.webview.loader;

import android.content.Context;
import android.content.IntentFilter;

import app.webview.startup.Logger;

import com.bytedance.lynx.webview.internal.LibraryLoader;
import com.bytedance.lynx.webview.util.MSReceiver;
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;

public class ReceiverRegistrar implements Runnable {
    public final Context context;

    public ReceiverRegistrar(LibraryLoader loader, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.bytedance.lynx.webview.util.MSACTION");
        Logger.info("on call initReceiver");
        Context ctx = this.context;
        MSReceiver receiver = new MSReceiver();
        try {
            // A null permission lets any sender deliver the broadcast, and a null handler runs
            // onReceive on the main thread.
            ctx.registerReceiver(receiver, filter, null, null);
        } catch (Exception e) {
            // Fall back to the crash-safe registration only when the optimizer is enabled
            if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                // With the optimizer off, the original exception propagates unchanged.
                throw e;
            }
            // Registers the same receiver and filter, without the context.
            ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
        }
    }
}
