// Stand-in for the IM SDK's exception monitor: an exception goes to the IM log (no APM server here).
package app.im.core.monitor;

import app.im.core.util.ImLogger;

public class ExceptionMonitor {
    public static void monitorException(Throwable e) {
        ImLogger.error("imsdk", "ExceptionMonitor", e);
    }
}
