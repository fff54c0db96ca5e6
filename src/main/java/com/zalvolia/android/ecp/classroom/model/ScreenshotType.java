/*
 * Maps screenshot kinds to codes 1 and 2, used as quoted strings by Gson through SerializedName
 * and as ints through getValue and findByValue.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ScreenshotType {
    @SerializedName("1")
    ScreenshotTypeFullScreen(1),

    @SerializedName("2")
    ScreenshotTypeVideoArea(2),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private ScreenshotType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for 0 and every code but 1 or 2, so a default int field does not map to any
     * constant.
     */
    public static ScreenshotType findByValue(int value) {
        switch (value) {
            case 1:
                return ScreenshotTypeFullScreen;
            case 2:
                return ScreenshotTypeVideoArea;
            default:
                return null;
        }
    }

}
