// Stand-in for the crash reporting SDK's Npth: crash reports can't be sent anywhere here; it keeps
// the application, the SDKs registered with it, the app's common params and crash callbacks, and
// the log directory and collector that would go with a report. Its init catches the Java crashes
// of the process (a crash within LAUNCH_WINDOW_MS of init is a launch crash): each leaves its stack
// in a crash directory of this start, its report is built from there by the app's
// npth.utils.NpthUtils and waits as a request file in files/npth/upload, the callbacks of
// its kind are told, and the crash goes on to the handler that was there before.
package com.bytedance.crash;

import android.app.Application;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class Npth {
    private static volatile Application application;
    private static volatile boolean init;
    private static final Map<String, String> sdks = new ConcurrentHashMap<>();
    private static final Map<CrashType, List<AttachUserData>> userData = new ConcurrentHashMap<>();
    private static final Map<ICrashCallback, CrashType> crashCallbacks = new ConcurrentHashMap<>();
    private static volatile ICommonParams commonParams;
    private static volatile String alogDirectory;
    private static volatile Object alogCollector;
    static final long LAUNCH_WINDOW_MS = 10000L;
    /** Counts the inits: only the handler of the latest one records (the older ones are chained). */
    private static volatile int generation;

    private Npth() {
    }

    public static void setApplication(Application app) {
        application = app;
        npth.NpthCore.applicationContext = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isInit() {
        return init;
    }

    public static void registerSdk(String key, String version) {
        sdks.put(key, version);
    }

    public static void registerSdk(int aid, String version) {
        sdks.put(String.valueOf(aid), version);
    }

    /** Adds a provider of the user data a crash report of this type would carry. */
    public static void addAttachUserData(AttachUserData data, CrashType type) {
        if (data != null && type != null) {
            userData.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>()).add(data);
        }
    }

    public static void init(android.content.Context context, ICommonParams params, boolean javaCrash,
            boolean launchCrash, boolean nativeCrash) {
        application = (Application) context.getApplicationContext();
        npth.NpthCore.applicationContext = application;
        commonParams = params;
        init = true;
        if (javaCrash || launchCrash) {
            int mine = ++generation;
            long start = SystemClock.uptimeMillis();
            long startTime = System.currentTimeMillis();
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                boolean launch = launchCrash && SystemClock.uptimeMillis() - start <= LAUNCH_WINDOW_MS;
                if (mine == generation && (launch || javaCrash)) {
                    try {
                        report(launch ? CrashType.LAUNCH : CrashType.JAVA, thread, throwable, startTime);
                    } catch (Throwable th) {
                        Log.w("Npth", "crash not recorded", th);
                    }
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            });
        }
    }

    /** Leaves the crash's stack and times in a crash directory and queues the report built from it. */
    private static void report(CrashType type, Thread thread, Throwable throwable, long startTime) throws Exception {
        long crashTime = System.currentTimeMillis();
        String stack = Log.getStackTraceString(throwable);
        boolean oom = throwable instanceof OutOfMemoryError;
        File dir = new File(npth.utils.CrashFileUtils.getUuidDir(application, npth.NpthCore.getCurrentUuid()),
                type.getName() + (oom ? "_oom_" : "_") + crashTime);
        npth.utils.NpthUtils.writeStringToFile(new File(dir, "logEventStack"),
                Application.getProcessName() + "\n" + crashTime + "\n" + throwable + "\n" + thread.getName()
                        + "\nstack:\n" + stack, false);
        org.json.JSONObject times = new org.json.JSONObject();
        times.put("app_start_time", startTime);
        times.put("crash_time", crashTime);
        npth.utils.NpthUtils.writeJsonToFile(new File(dir, dir.getName() + ".0"), times, false);
        npth.entity.UploadRequest request = npth.utils.NpthUtils.buildLaunchCrashRequest(dir, type);
        File queue = new File(new File(application.getFilesDir(), "npth"), "upload");
        String path = npth.utils.NpthUtils.writeRequestFile(queue, dir.getName(), request.url, request.body, false);
        Log.w("Npth", type + " crash report queued at " + path);
        for (Map.Entry<ICrashCallback, CrashType> entry : crashCallbacks.entrySet()) {
            if (entry.getValue() == type || entry.getValue() == CrashType.ALL) {
                entry.getKey().onCrash(type, stack, thread);
            }
        }
    }

    public static ICommonParams getCommonParams() {
        return commonParams;
    }

    public static void registerCrashCallback(ICrashCallback callback, CrashType type) {
        crashCallbacks.put(callback, type);
    }

    public static void enableALogCollector(String logDirectory, Object collector, Object provider) {
        alogDirectory = logDirectory;
        alogCollector = collector;
    }
}
