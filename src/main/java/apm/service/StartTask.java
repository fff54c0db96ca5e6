/*
 * Runnable that performs the monitoring start through the delegate, times it, and on any failure
 * logs the error and halts the settings store. Debug mode adds a printed stack trace and a
 * reported event. Nothing escapes run(), so the executing thread never sees the exception.
 */
package apm.service;

import com.bytedance.apm.internal.ApmDelegate;

import common.util.AppUtils;
import sdk.vendor.apm.ApmHelper;
import sdk.vendor.apm.log.ApmLogger;
import sdk.vendor.apm.report.debug.ApmReporter;
import sdk.vendor.apm.settings.SettingsStore;

public class StartTask implements Runnable {
    public final ApmDelegate delegate;
    
    public StartTask(ApmDelegate delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void run() {
        try {
            // Taken before h() so the recorded duration covers that call.
            long start = System.nanoTime();
            
            delegate.h();

            // The duration is stored and g() runs only when delegate.i is true after h().
            if (delegate.i) {
                ApmHelper.startDurationNanos = System.nanoTime() - start;
                delegate.g();
            }
        } catch (Throwable th) {
            // Printing and reporting happen only in debug mode; the log line below is written
            // either way.
            if (ApmHelper.isDebugMode()) {
                th.printStackTrace();
                ApmReporter.instance.report("APM_START_ERROR", AppUtils.getStackTraceString(th, 30));
            }

            StringBuilder append = app.support.utils.AppUtils.newBuilderWithString("APM_START_ERROR:").append(AppUtils.getStackTraceString(th, 30));
            ApmLogger.log("apm_debug", append.toString());

            // Shut the settings store down after a failed start
            try {
                // Clears running before stopping both tasks; any error here is swallowed so the
                // failure path cannot throw.
                SettingsStore store = SettingsStore.Settings2.instance;
                store.running = false;
                store.stop(store.primaryTask);
                store.stop(store.secondaryTask);
            } catch (Throwable th2) {
            }
        }
    }
}
