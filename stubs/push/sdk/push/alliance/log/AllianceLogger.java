// Stand-in for the push SDK's AllianceLogger: the SDK's other logger, handed to the same log.
package sdk.push.alliance.log;

import app.alliance2.AllianceLog;

public final class AllianceLogger {
    private AllianceLogger() {
    }

    public static void debug(String tag, String msg) {
        AllianceLog.logInfo(tag, msg);
    }

    public static void warn(String tag, String msg) {
        AllianceLog.logInfo(tag, msg);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        AllianceLog.logException(tag, msg, throwable);
    }
}
