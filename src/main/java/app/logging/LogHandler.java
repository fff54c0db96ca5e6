/*
 * Runs on a log looper and drains messages posted by LogManager. What 1 carries a pooled
 * LogMessage that is formatted, written to AlogBridge's Alog, cleared and returned to the pool.
 * What 2 flushes AlogBridge. Both kinds share one queue, so a flush posted after some writes runs
 * only once those writes are handled.
 */
package app.logging;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.alog.AlogBridge;
import app.support.event.LegacyEventSender;
import app.support.utils.AppUtils;
import com.bytedance.android.alog.Alog;
import com.ss.android.agilelogger.utils.FormatUtils;

public final class LogHandler extends Handler {
    public LogHandler(Looper looper) {
        super(looper);
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Object obj = msg.obj;
                // Any other obj is ignored, and nothing goes back to the pool.
                if (obj != null && (obj instanceof LogManager.LogMessage)) {
                    LogManager.LogMessage m = (LogManager.LogMessage) obj;
                    // Same shift as LogManager: debug 3 becomes Alog level 1, and error 6 becomes
                    // 4.
                    int alogLevel = m.level - 2;
                    String contentStr = "";
                    FormatUtils.TYPE type = m.type;
                    if (type == null) {
                        // Messages from LogManager.enqueue arrive with type and throwable null, so
                        // they take this branch and are written as preformatted text.
                        if (m.throwable == null) {
                            contentStr = m.message;
                        } else {
                            // With a throwable, its text from LegacyEventSender follows a prefix
                            // built from the message and a newline; a null message leaves the
                            // prefix empty.
                            StringBuilder sb = AppUtils.newBuilderWithString(m.message == null ? "" : AppUtils.appendTwoStrings(new StringBuilder(), m.message, "\n"));
                            contentStr = sb.append(LegacyEventSender.throwableToString(m.throwable)).toString();
                        }
                    } else if (type == FormatUtils.TYPE.BORDER) {
                        contentStr = FormatUtils.c(FormatUtils.TYPE.BORDER, m.message);
                    } else if (type == FormatUtils.TYPE.JSON) {
                        contentStr = FormatUtils.c(FormatUtils.TYPE.JSON, m.message);
                    } else if (type == FormatUtils.TYPE.BUNDLE) {
                        // Typed branches cast payload to the type's class; a mismatched payload
                        // throws ClassCastException on the looper thread.
                        contentStr = FormatUtils.b(FormatUtils.TYPE.BUNDLE, (Bundle) m.payload);
                    } else if (type == FormatUtils.TYPE.INTENT) {
                        contentStr = FormatUtils.a(FormatUtils.TYPE.INTENT, (Intent) m.payload);
                    } else if (type == FormatUtils.TYPE.THROWABLE) {
                        contentStr = FormatUtils.e(FormatUtils.TYPE.THROWABLE, (Throwable) m.payload);
                    } else if (type == FormatUtils.TYPE.THREAD) {
                        contentStr = FormatUtils.d(FormatUtils.TYPE.THREAD, (Thread) m.payload);
                    } else if (type == FormatUtils.TYPE.STACKTRACE) {
                        contentStr = FormatUtils.f(FormatUtils.TYPE.STACKTRACE, (StackTraceElement[]) m.payload);
                    }
                    Alog alog = AlogBridge.alog;
                    // Without an Alog the entry is dropped, but the message is still recycled
                    // below.
                    if (alog != null) {
                        alog.f(alogLevel, m.tag, contentStr, m.pid, m.timestamp);
                    }
                    // Clearing every reference keeps idle pooled messages from holding strings,
                    // throwables or payloads alive.
                    m.tag = null;
                    m.message = null;
                    m.throwable = null;
                    m.type = null;
                    m.payload = null;
                    m.pid = -1L;
                    m.timestamp = 0L;
                    m.nextInPool = null;
                    // return the message to the pool, keeping at most 50
                    synchronized (LogManager.LogMessage.poolLock) {
                        int size = LogManager.LogMessage.poolSize;
                        // Once 50 messages are pooled, any extra ones are left for garbage
                        // collection.
                        if (size < 50) {
                            m.nextInPool = LogManager.LogMessage.pool;
                            LogManager.LogMessage.pool = m;
                            LogManager.LogMessage.poolSize = size + 1;
                        }
                    }
                    return;
                }
                return;
            case 2:
                // Runs on this looper, after any write messages queued ahead of it.
                AlogBridge.flush();
                return;
            default:
                return;
        }
    }
}
