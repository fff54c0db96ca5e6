package monitor;

import com.bytedance.frankie.secondary.MonitorService;

import app.logging.LogManager;
import app.support.utils.AppUtils;
import app.im.db.ImDbUtils;
import patch.manager.PatchLog;

/**
 * Every tag gets the "frankie/" prefix before it reaches the local log or the monitor.
 */
public class FrankieLogger {
	public static final PatchLog.Logger logger = new LogDelegate();

	/**
	 * Routes PatchLog output to the app log; only e() and report() also forward to the monitor.
	 */
	public static class LogDelegate implements PatchLog.Logger {
		@Override
		public void d(String str, String str2) {
			LogManager.logDebug("frankie/" + str, str2);
		}

		@Override
		public void e(String str, String str2) {
			// Errors reach the monitor with a null throwable.
			LogManager.logError("frankie/" + str, str2);
			MonitorService.a("frankie/" + str, str2, null);
		}

		@Override
		public void i(String str, String str2) {
			LogManager.logInfo("frankie/" + str, str2);
		}

		@Override
		public void w(String str, String str2) {
			LogManager.logWarn("frankie/" + str, str2);
		}

		@Override
		public void report(String str, String str2, Throwable th) {
			// The local log gets the stack trace appended; the monitor gets the plain message and the throwable.
			String message = th != null ? AppUtils.newBuilderWithString(AppUtils.concatTwo(str2, "\n")).append(ImDbUtils.stackTraceToString(th)).toString() : str2;
			LogManager.logError("frankie/" + str, message);
			MonitorService.a("frankie/" + str, str2, th);
		}
	}

	public static void logInfo(String str, String str2) {
		LogManager.logInfo("frankie/" + str, str2);
	}

	/**
	 * With a null throwable only the message is logged locally; otherwise the stack trace follows
	 * after a newline. The monitor gets the bare message plus the throwable.
	 */
	public static void reportError(String str, String str2, Throwable th) {
		String message = th != null ? AppUtils.newBuilderWithString(AppUtils.concatTwo(str2, "\n")).append(ImDbUtils.stackTraceToString(th)).toString() : str2;
		LogManager.logError("frankie/" + str, message);
		MonitorService.a("frankie/" + str, str2, th);
	}

	public static void reportInfo(String str, String str2) {
		LogManager.logError("frankie/" + str, str2);
		MonitorService.a("frankie/" + str, str2, null);
	}
}
