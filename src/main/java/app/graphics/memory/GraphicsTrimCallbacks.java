/*
 * Handles system memory-trim callbacks by logging the level and posting work through
 * GraphicsMemShrink that may call its a(80) routine and record a "background_trim" event.
 * Configuration-change and low-memory callbacks do nothing.
 */
package app.graphics.memory;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.util.Log;

import app.base.perf.monitor.config.ShrinkConfig;

import com.bytedance.common.jato.graphics.GraphicsMemShrink;

/**
 * 响应 onTrimMemory 事件
 */
public final class GraphicsTrimCallbacks implements ComponentCallbacks2 {
    @Override
    public void onTrimMemory(int level) {
        Log.i("testGraphics", "onTrimMemory: " + level);
        // Every trim level leads to the same posted work, and the ShrinkConfig flag is read when
        // that work runs, not when the callback fires.
        GraphicsMemShrink.d.post(new Runnable() {
            @Override
            public void run() {
				if (ShrinkConfig.Holder.config.enabled) {
                    return;
                }
				GraphicsMemShrink.a(80);
                app.base.util.event.EventTracker.track("background_trim");
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }
}
