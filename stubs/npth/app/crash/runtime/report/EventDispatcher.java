// Stand-in for the crash reporting SDK's event dispatcher: hands an event to the Android log (the
// SDK's listeners and server can't be had here).
package app.crash.runtime.report;

import android.util.Log;

import com.bytedance.crash.CrashType;

import app.crash.event.EventBody;

public final class EventDispatcher {
    private static final EventDispatcher instance = new EventDispatcher();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return instance;
    }

    public void dispatch(CrashType type, EventBody event) {
        Log.w("EventDispatcher", type + " " + event.json);
    }
}
