/*
 * Thin logging facade that forwards to LogManager under one shared, mutable TAG. The level methods
 * drop null or empty messages via TextUtils.isEmpty, while printStackTrace and printInterfaces log
 * without that check.
 */
package com.bytedance.privacy.toolkit.utils;

import android.text.TextUtils;
import android.util.Log;

import app.logging.LogManager;

public class LogPrint {
    /**
     * This field is public and non-final, so any caller can change the tag for all later log
     * lines.
     */
    public static String TAG = "";

    public static final void d(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            LogManager.logDebug(TAG, msg);
        }
    }

    public static final void e(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            LogManager.logError(TAG, msg);
        }
    }

    public static final void i(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            LogManager.logInfo(TAG, msg);
        }
    }

    /**
     * Lists only the interfaces declared directly on the receiver's class, not those of its
     * superclasses. A null receiver throws before the try block is reached.
     */
    public static void printInterfaces(Object receiver) {
        Class[] interfaces = receiver.getClass().getInterfaces();
        int i = 0;
        try {
            for (; i < interfaces.length; i++) {
                LogManager.logInfo(TAG, receiver.getClass().getName() + "" + i + "" + interfaces[i].getName());
            }
        } catch (Throwable e) {
            printStackTrace(e);
        }
    }

    public static void printStackTrace(Throwable e) {
        LogManager.logError(TAG, Log.getStackTraceString(e));
    }

    public static final void w(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            LogManager.logWarn(TAG, msg);
        }
    }

}
