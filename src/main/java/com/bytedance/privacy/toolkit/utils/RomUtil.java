/*
 * Identifies the device's manufacturer and model from Build fields. Each value is trimmed, and a
 * null is mapped to an empty string so callers never receive null. Each isX check compares against
 * one fixed string, most by case-insensitive equality on the manufacturer and two by lowercase
 * substring.
 */
package com.bytedance.privacy.toolkit.utils;

import android.os.Build;
import android.util.Log;

public class RomUtil {
    private static final String TAG = "";

    public static String getDeviceModel(){
        String model = Build.MODEL;
        // The trimmed model is logged on every call, including each isZte check.
        Log.i(TAG, model == null? "" : model.trim());
        return model == null? "" : model.trim();
    }

    public static String getManufacturer(){
        String rom = Build.MANUFACTURER;
        return rom == null? "" : rom.trim();
    }

    public static boolean isHTC(){
        return "".equalsIgnoreCase(getManufacturer());
    }

    public static boolean isSamsung() {
        // Substring match, so a manufacturer string containing the word anywhere also counts.
        return getManufacturer().toLowerCase().contains("samsung");
    }

    public static boolean isZte(){
        return "".equalsIgnoreCase(getDeviceModel());
    }

    public static boolean isSmartisan(){
        // Calling equalsIgnoreCase on the literal keeps the check null-tolerant even if
        // getManufacturer ever returned null.
        return "smartisan".equalsIgnoreCase(getManufacturer());
    }

    public static boolean isOnePlus(){
        return "OnePlus".equalsIgnoreCase(getManufacturer());
    }

    public static boolean isOPPO(){
        return "OPPO".equalsIgnoreCase(getManufacturer());
    }

    public static boolean isVIVO(){
        return "VIVO".equalsIgnoreCase(getManufacturer());
    }


    public static boolean isMIUI() {
        return "".equalsIgnoreCase(getManufacturer());
    }

    public static boolean isEMUI() {
        return "".equalsIgnoreCase(getManufacturer());
    }

    public static boolean isFlyme() {
        return getManufacturer().toLowerCase().contains("");
    }
}
