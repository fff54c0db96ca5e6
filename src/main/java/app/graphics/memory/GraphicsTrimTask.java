/*
 * Runs one trim attempt: the code returned by GraphicsMemShrink.b() is always reported through the
 * monitor executor, and two codes trigger extra steps.
 */
package app.graphics.memory;

import app.base.perf.monitor.config.ShrinkConfig;

import com.bytedance.common.jato.graphics.GraphicsMemShrink;

public final class GraphicsTrimTask implements Runnable {
    @Override
    public void run() {
        int result = GraphicsMemShrink.b();
        app.base.perf.monitor.MonitorReporter.getExecutor().execute(new TryTrimResultReport(result));
        // Code 3 tracks an event and posts the same config-guarded a(80) call as
        // GraphicsTrimCallbacks. Code 0 calls cancel(true) on GraphicsMemShrink.a. Any other code
        // is only reported.
        if (result == 3) {
            app.base.util.event.EventTracker.track("foreground_try_trim");
            GraphicsMemShrink.d.post(new Runnable() {
                @Override
                public void run() {
					if (ShrinkConfig.Holder.config.enabled) {
                        return;
                    }
					GraphicsMemShrink.a(80);
                }
            });
        }
        if (result == 0) {
			GraphicsMemShrink.a.cancel(true);
        }
    }
}
