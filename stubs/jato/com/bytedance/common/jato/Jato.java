// Stand-in for the VM optimizer SDK's Jato: the VM tweaks it makes (heap shrinking, scheduler
// priorities) need its native library, which can't be had here. It keeps what init hands it,
// reports each step to the given logger, and keeps whether it runs in debug mode (not, until set).
package com.bytedance.common.jato;

import android.content.Context;

import g.e.j.a.b;

import java.util.concurrent.ExecutorService;

public final class Jato {
    private static volatile Context context;
    private static volatile b logger;
    private static volatile ExecutorService executor;
    private static volatile boolean debug;

    private Jato() {
    }

    public static void init(Context appContext, boolean isDebug, b log, ExecutorService pool) {
        context = appContext;
        debug = isDebug;
        logger = log;
        executor = pool;
        log("init");
    }

    public static void shrinkVM() {
        log("shrinkVM: not supported without the native library");
    }

    public static void initScheduler(int flags) {
        log("initScheduler " + flags + ": not supported without the native library");
    }

    public static boolean isInit() {
        return context != null;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean value) {
        debug = value;
    }

    private static void log(String message) {
        if (logger != null) {
            logger.b("Jato " + message);
        }
    }
}
