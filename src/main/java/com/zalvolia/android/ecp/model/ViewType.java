/*
 * Maps period types to codes 0 through 4: Unknown as 0, then Day, Week, Month and Year. Gson
 * converts via the SerializedName strings, findByValue via the int.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ViewType {
    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    Day(1),

    @SerializedName("2")
    Week(2),

    @SerializedName("3")
    Month(3),

    @SerializedName("4")
    Year(4),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Same number as the constant's SerializedName string.
     */
    private final int value;

    ViewType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ViewType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Day;
            case 2:
                return Week;
            case 3:
                return Month;
            case 4:
                return Year;
            // Codes outside 0 to 4 return null, not Unknown.
            default:
                return null;
        }
    }
}
