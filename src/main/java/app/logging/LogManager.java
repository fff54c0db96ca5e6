/*
 * Static entry point for app logging. Log calls are filtered by level, then either written
 * straight to an Alog or, once logHandler is set, copied into pooled LogMessage objects and posted
 * to LogHandler's looper. createAlog loads the native alog library and builds extra Alog
 * instances, which are tracked weakly so that flush can reach them. clearCache deletes leftover
 * cache and hot log files. The message pool and alogRefs are guarded by their own locks; the other
 * static fields are read plainly.
 */
package app.logging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.android.alog.Alog;
import com.bytedance.hotfix.PatchProxy;
import com.ss.android.agilelogger.utils.FormatUtils;

import app.alog.AlogBridge;
import app.support.event.LegacyEventSender;
import app.nativeloader.NativeLibLoader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LogManager {
    /**
     * Preferred direct-write target while logHandler is null; when it is null too, AlogBridge is
     * used.
     */
    public static Alog alogInstance = null;
    public static Object lock = new Object();
    public static HandlerThread logThread;
    public static LogConfig config;
    public static volatile boolean initialized;
    public static volatile boolean enabled;
    /**
     * Minimum priority that isLoggable accepts; with the default 3, debug (3) and every higher
     * priority pass.
     */
    public static int level = 3;
    public static Handler logHandler;
    /**
     * Each non-null entry is notified by CacheCleanTask before each cleanup.
     */
    public static volatile List<LogTickListener> listeners = new ArrayList<>();
    /**
     * Weak references let flush reach Alogs from createAlog without keeping them alive; cleared
     * entries are skipped, not removed.
     */
    public static ArrayList<WeakReference<Alog>> alogRefs = new ArrayList<>();
    /**
     * Thread id stamped on queued messages; -1 means enqueue has not captured it yet.
     */
    public static long threadId = -1L;
    public static boolean started = false;

    /**
     * Returns null for a null context or when the native library can't be loaded; otherwise
     * returns a holder around a new Alog built mostly from a LogConfig made from the context.
     */
    public static AlogHolder createAlog(String fileName, Context context) {
        AlogHolder holder = null;
        if (context == null) {
            return null;
        }
        LogConfig freshConfig = new LogConfig.Builder(context).build();
        if (!initialized) {
            try {
                // Under the Alog class lock, the load runs only while Alog.k is false, and k is
                // set after it, so one thread tries at a time and a finished load isn't repeated.
                synchronized (Alog.class) {
                    if (!Alog.k) {
                        try {
                            NativeLibLoader.loadLibraryWithContext("alog", freshConfig.context);
                        } catch (Throwable th) {
                            if (!PatchProxy.proxy(new Object[]{"alog"}, null, null, true, 8281).isSupported) {
                                try {
                                    NativeLibLoader.loadLibrary("alog");
                                } catch (Throwable th2) {
                                    System.loadLibrary("alog");
                                }
                            }
                        }
                        Alog.k = true;
                    }
                }
            } catch (Throwable th3) {
                return holder;
            }
        }
        Alog.a_2 builder = new Alog.a_2(freshConfig.context);
        builder.d(fileName);
        // Config levels use LogManager's priorities, and subtracting 2 gives Alog's, so info 4
        // becomes 2.
        builder.b = freshConfig.level - 2;
        builder.c = enabled;
        LogConfig logConfig = config;
        // Prefix and tag prefer the static config when it is set. Every other setting comes from
        // freshConfig.
        builder.e = logConfig != null ? logConfig.filePrefix : freshConfig.filePrefix;
        builder.f = freshConfig.logDir;
        builder.g = freshConfig.maxFileCount;
        builder.h = freshConfig.maxFileSize;
        builder.i = logConfig != null ? logConfig.fileTag : freshConfig.fileTag;
        builder.j = 65536;
        builder.k = 196608;
        builder.e(Alog.Mode.SAFE);
        builder.h(Alog.TimeFormat.RAW);
        builder.f(Alog.PrefixFormat.LEGACY);
        // Compression follows compressEnabled, while both the symmetric and the asymmetric crypto
        // settings follow the single encryptEnabled flag.
        builder.c(freshConfig.compressEnabled ? Alog.Compress.ZSTD : Alog.Compress.NONE);
        builder.g(freshConfig.encryptEnabled ? Alog.SymCrypt.TEA_16 : Alog.SymCrypt.NONE);
        builder.b(freshConfig.encryptEnabled ? Alog.AsymCrypt.EC_SECP256K1 : Alog.AsymCrypt.NONE);
        builder.s = freshConfig.extraConfig;
        Alog alog = builder.a();
        if (alog != null) {
            // Registered so that flush also reaches this instance.
            synchronized (alogRefs) {
                alogRefs.add(new WeakReference<>(alog));
            }
            holder = new AlogHolder(alog);
        }
        return holder;
    }

    /**
     * Posts what 2 so LogHandler flushes after writes already queued, then at once flushes
     * AlogBridge and calls a() on alogInstance and on every still-reachable Alog in alogRefs;
     * these direct calls don't wait for the queue to drain.
     */
    public static void flush() {
        Handler handler = logHandler;
        if (handler != null) {
            handler.sendEmptyMessage(2);
        }
        AlogBridge.flush();
        Alog alog = alogInstance;
        if (alog != null) {
            alog.a();
        }
        synchronized (alogRefs) {
            Iterator<WeakReference<Alog>> it = alogRefs.iterator();
            while (it.hasNext()) {
                WeakReference<Alog> ref = it.next();
                Alog alog2 = ref.get();
                if (alog2 != null) {
                    alog2.a();
                }
            }
        }
    }

    /**
     * Formats obj according to type, then routes the text like the level-specific methods; obj
     * must match the class that each case casts to.
     */
    public static void logObject(int level2, String tag, Object obj, FormatUtils.TYPE type) {
        String contentStr;
        if (!isLoggable(level2, tag)) {
            return;
        }
        int alogLevel = level2 - 2;
        // Cases follow TYPE's declaration order, so reordering that enum changes which formatter
        // runs; a null type throws here once the level passes.
        switch (type.ordinal()) {
            case 0:
                contentStr = (String) obj;
                break;
            case 1:
                contentStr = FormatUtils.c(FormatUtils.TYPE.JSON, (String) obj);
                break;
            case 2:
                contentStr = FormatUtils.b(FormatUtils.TYPE.BUNDLE, (Bundle) obj);
                break;
            case 3:
                contentStr = FormatUtils.a(FormatUtils.TYPE.INTENT, (Intent) obj);
                break;
            case 4:
                contentStr = FormatUtils.e(FormatUtils.TYPE.THROWABLE, (Throwable) obj);
                break;
            case 5:
                contentStr = FormatUtils.c(FormatUtils.TYPE.BORDER, (String) obj);
                break;
            case 6:
                contentStr = FormatUtils.f(FormatUtils.TYPE.STACKTRACE, (StackTraceElement[]) obj);
                break;
            case 7:
                contentStr = FormatUtils.d(FormatUtils.TYPE.THREAD, (Thread) obj);
                break;
            case 8:
                contentStr = LegacyEventSender.throwableToString((Throwable) obj);
                break;
            default:
                contentStr = "";
                break;
        }
        // When LegacyEventSender enables logging, the text is queued to LogHandler if one exists,
        // else written synchronously; otherwise it goes straight to AlogBridge.
        if (LegacyEventSender.isLogEnabled()) {
            if (logHandler == null) {
                Alog alog = alogInstance;
                if (alog != null) {
                    alog.e(alogLevel, tag, contentStr);
                } else {
                    AlogBridge.log(alogLevel, tag, contentStr);
                }
            } else {
                // The text is already formatted, so the queued message carries no type and
                // LogHandler writes it as it is.
                enqueue(level2, tag, contentStr);
            }
        } else {
            AlogBridge.log(alogLevel, tag, contentStr);
        }
    }

    /**
     * Fixed-priority shortcut: priority 3 is checked and queued, while direct writes use Alog
     * level 1; logInfo, logWarn and logError follow the same pattern with 4/2, 5/3 and 6/4.
     */
    public static void logDebug(String tag, String message) {
        if (!isLoggable(3, tag)) {
            return;
        }
        if (LegacyEventSender.isLogEnabled()) {
            if (logHandler == null) {
                Alog alog = alogInstance;
                if (alog != null) {
                    alog.e(1, tag, message);
                } else {
                    AlogBridge.log(1, tag, message);
                }
            } else {
                enqueue(3, tag, message);
            }
        } else {
            AlogBridge.log(1, tag, message);
        }
    }

    public static void logInfo(String tag, String message) {
        if (!isLoggable(4, tag)) {
            return;
        }
        if (LegacyEventSender.isLogEnabled()) {
            if (logHandler == null) {
                Alog alog = alogInstance;
                if (alog != null) {
                    alog.e(2, tag, message);
                } else {
                    AlogBridge.log(2, tag, message);
                }
            } else {
                enqueue(4, tag, message);
            }
        } else {
            AlogBridge.log(2, tag, message);
        }
    }

    public static void logWarn(String tag, String message) {
        if (!isLoggable(5, tag)) {
            return;
        }
        if (LegacyEventSender.isLogEnabled()) {
            if (logHandler == null) {
                Alog alog = alogInstance;
                if (alog != null) {
                    alog.e(3, tag, message);
                } else {
                    AlogBridge.log(3, tag, message);
                }
            } else {
                enqueue(5, tag, message);
            }
        } else {
            AlogBridge.log(3, tag, message);
        }
    }

    public static void logError(String tag, String message) {
        if (!isLoggable(6, tag)) {
            return;
        }
        if (LegacyEventSender.isLogEnabled()) {
            if (logHandler == null) {
                Alog alog = alogInstance;
                if (alog != null) {
                    alog.e(4, tag, message);
                } else {
                    AlogBridge.log(4, tag, message);
                }
            } else {
                enqueue(6, tag, message);
            }
        } else {
            AlogBridge.log(4, tag, message);
        }
    }

    /**
     * The tag is ignored; only the priority is compared with level.
     */
    public static boolean isLoggable(int priority, String tag) {
        return priority >= level;
    }

    /**
     * Callers must have seen a non-null logHandler, since it is used here without a check.
     */
    public static void enqueue(int level2, String tag, String msg) {
        // Captured once, from the first thread that enqueues, so every later message carries that
        // same id whichever thread calls.
        if (threadId == -1L) {
            threadId = android.os.Process.myTid();
        }
        // reuse a pooled message if one is available
        LogMessage message;
        // Takes the pool head under poolLock; LogHandler pushes messages back and keeps poolSize
        // at no more than 50.
        synchronized (LogMessage.poolLock) {
            message = LogMessage.pool;
            if (message != null) {
                LogMessage.pool = message.nextInPool;
                message.nextInPool = null;
                LogMessage.poolSize--;
            }
        }
        if (message == null) {
            message = new LogMessage();
        }
        message.level = level2;
        message.tag = tag;
        message.message = msg;
        message.throwable = null;
        message.type = null;
        message.payload = null;
        message.pid = threadId;
        // The timestamp is taken at enqueue time, so queue delay doesn't shift the logged time.
        message.timestamp = System.currentTimeMillis();
        Message msgToSend = Message.obtain();
        msgToSend.what = 1;
        msgToSend.obj = message;
        logHandler.sendMessage(msgToSend);
    }

    /**
     * Reusable record passed through the handler queue; the static fields form a singly linked
     * free list through nextInPool, guarded by poolLock.
     */
    public static class LogMessage {
        public static final Object poolLock = new Object();
        public static int poolSize;
        public static LogMessage pool;
        public int level;
        public LogMessage nextInPool;
        public Object payload;
        public long pid;
        public String message = null;
        public long timestamp = 0;
        public String tag = null;
        public Throwable throwable = null;
        public FormatUtils.TYPE type = null;
    }

    /**
     * Wraps the Alog returned by createAlog.
     */
    public static class AlogHolder {
        public final Alog alog;

        public AlogHolder(Alog a) {
            this.alog = a;
        }
    }

    /**
     * Deletes .logCache_ files under cachePath and HotLogFilter matches under hotPath; a missing
     * or unlistable directory is skipped, and delete results are ignored.
     */
    public static void clearCache(String cachePath, String hotPath) {
        File cache = new File(cachePath);
        if (cache.exists()) {
            File[] cacheFiles = cache.listFiles(new LogCacheFilter());
            if (cacheFiles != null) {
                for (File file : cacheFiles) {
                    file.delete();
                }
            }
        }
        File hot = new File(hotPath);
        if (hot.exists()) {
            File[] hotFiles = hot.listFiles(new HotLogFilter());
            if (hotFiles != null) {
                for (File file : hotFiles) {
                    file.delete();
                }
            }
        }
    }
}
