/*
 * Routes patch-framework log calls to the app's LogManager, with every tag prefixed by "frankie/",
 * and sends error-level calls to MonitorService as well. LogDelegate is the PatchLog.Logger held
 * in the static logger field. The static helpers repeat the same routing for callers that don't go
 * through the interface. When a throwable is given, its stack trace is added to the local entry
 * only.
 */
package monitor;

import com.bytedance.frankie.secondary.MonitorService;

import app.logging.LogManager;
import app.support.utils.AppUtils;
import app.im.db.ImDbUtils;
import patch.manager.PatchLog;

public class FrankieLogger {
	/**
	 * Shared instance; LogDelegate keeps no state, so a single object serves every caller.
	 */
	public static final PatchLog.Logger logger = new LogDelegate();

	public static class LogDelegate implements PatchLog.Logger {
		@Override
		public void d(String tag, String msg) {
			LogManager.logDebug("frankie/" + tag, msg);
		}

		@Override
		public void e(String tag, String msg) {
			// Error entries are logged locally and also passed to MonitorService with a null
			// throwable.
			LogManager.logError("frankie/" + tag, msg);
			MonitorService.a("frankie/" + tag, msg, null);
		}

		@Override
		public void i(String tag, String msg) {
			LogManager.logInfo("frankie/" + tag, msg);
		}

		@Override
		public void w(String tag, String msg) {
			LogManager.logWarn("frankie/" + tag, msg);
		}

		@Override
		public void report(String tag, String msg, Throwable th) {
			// The local log gets the stack trace appended; the monitor gets the plain message and the throwable.
			String message = th != null ? AppUtils.newBuilderWithString(AppUtils.concatTwo(msg, "\n")).append(ImDbUtils.stackTraceToString(th)).toString() : msg;
			LogManager.logError("frankie/" + tag, message);
			MonitorService.a("frankie/" + tag, msg, th);
		}
	}

	public static void logInfo(String tag, String msg) {
		LogManager.logInfo("frankie/" + tag, msg);
	}

	public static void reportError(String tag, String msg, Throwable th) {
		// For msg "failed:" and an exception, the local entry reads "failed:" then a newline then
		// the stack trace, while MonitorService receives "failed:" and the exception itself.
		String message = th != null ? AppUtils.newBuilderWithString(AppUtils.concatTwo(msg, "\n")).append(ImDbUtils.stackTraceToString(th)).toString() : msg;
		LogManager.logError("frankie/" + tag, message);
		MonitorService.a("frankie/" + tag, msg, th);
	}

	public static void reportInfo(String tag, String msg) {
		// Same routing as LogDelegate.e: an error-level local entry plus MonitorService with no
		// throwable.
		LogManager.logError("frankie/" + tag, msg);
		MonitorService.a("frankie/" + tag, msg, null);
	}
}
