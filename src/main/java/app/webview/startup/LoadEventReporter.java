package app.webview.startup;

import com.bytedance.lynx.webview.internal.LoadEventType;

/**
 * The web view's load events of this process, in order; whether this process's start was counted,
 * and whether the app's version changed since the last start.
 */
public class LoadEventReporter {
    public static final StringBuffer events = new StringBuffer();
    public static volatile boolean counted;
    public static volatile boolean updated;

    public static void report(LoadEventType type) {
        events.append(type.name()).append(',');
    }
}
