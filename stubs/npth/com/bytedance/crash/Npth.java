// Stand-in for the crash reporting SDK's Npth: crash reports can't be sent anywhere here; it keeps
// the application, the SDKs registered with it, the app's common params and crash callbacks, and
// the log directory and collector that would go with a report.
package com.bytedance.crash;

import android.app.Application;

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

    private Npth() {
    }

    public static void setApplication(Application app) {
        application = app;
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
        commonParams = params;
        init = true;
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
