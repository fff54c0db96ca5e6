/*
 * Maps how a screenshot was taken to codes 0 to 2. Gson uses the quoted SerializedName code as the
 * JSON form, matching getValue, and findByValue reverses the mapping.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ScreenshotWay {
    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    ScreenshotWayUserSelf(1),

    @SerializedName("2")
    ScreenshotWayAuto(2),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private ScreenshotWay(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unlike ScreenshotType, code 0 is valid here and gives Unknown, while any other code outside
     * 1 and 2 gives null.
     */
    public static ScreenshotWay findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return ScreenshotWayUserSelf;
            case 2:
                return ScreenshotWayAuto;
            default:
                return null;
        }
    }

}
