/*
 * Logs init-task messages to the Android debug log only while InitScheduler is in debug mode,
 * splitting long text into chunks of up to 3072 characters tagged "#inittask#" with a 1-based
 * chunk index.
 */
package app.init;

import android.util.Log;

import app.support.thread.MainThreadPoster;
import app.support.utils.AppUtils;

import com.bytedance.lego.init.InitScheduler;

/**
 * 打印初始化任务
 */
public final class InitTaskLogger {
    public static final InitTaskLogger instance = new InitTaskLogger();

    public static void logInitTask$default(InitTaskLogger logger, String type, String msg, int mask) {
        // Bit 1 of mask marks type as omitted, so type becomes the empty string.
        if ((mask & 1) != 0) {
            type = "";
        }

        String msgLog;
        if(!InitScheduler.INSTANCE.isDebug$initscheduler_release()) {

        } else {
            msgLog = MainThreadPoster.joinWithSeparator(type, ' ', msg);

            int startIndex = 0;
            int endIndex = 3072;
            // Long messages are logged in chunks, at most 100 of them
            for (int i = 1; i <= 100; ++i) {
                int length = msgLog.length();
                // The remaining text fits, so it is logged whole and the method returns; a
                // 2000-character message ends here as chunk 1.
                if (length <= endIndex) {
                    String substring = msgLog.substring(startIndex, length);
                    Log.d(MainThreadPoster.appendIndex("#inittask#", i), substring);
                    return;
                }

                // For longer text, AppUtils.logSubstringAndSum receives the current window, and
                // its return value becomes the next end index.
                int nextEndIndex = AppUtils.logSubstringAndSum(msgLog, startIndex, endIndex, MainThreadPoster.appendIndex("#inittask#", i), endIndex, 3072);
                startIndex = endIndex;
                endIndex = nextEndIndex;
            }
        }
    }
}
