package com.bytedance.privacy.toolkit.utils;

import android.text.TextUtils;
import android.util.Log;

import app.logging.LogManager;

public class LogPrint {
    public static String TAG = "";

    public static final void d(String str) {
        if (!TextUtils.isEmpty(str)) {
            LogManager.logDebug(TAG, str);
        }
    }

    public static final void e(String str) {
        if (!TextUtils.isEmpty(str)) {
            LogManager.logError(TAG, str);
        }
    }

    public static final void i(String str) {
        if (!TextUtils.isEmpty(str)) {
            LogManager.logInfo(TAG, str);
        }
    }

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

    public static final void w(String str) {
        if (!TextUtils.isEmpty(str)) {
            LogManager.logWarn(TAG, str);
        }
    }

}
