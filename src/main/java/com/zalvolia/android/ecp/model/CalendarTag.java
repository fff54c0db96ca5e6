/*
 * Calendar categories coded 0 to 3, with All set apart at 100.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum CalendarTag {
    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    Primary(1),

    @SerializedName("2")
    School(2),

    @SerializedName("3")
    Other(3),

    @SerializedName("100")
    All(100);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    CalendarTag(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes 4 to 99 have no constant and return null, as does anything else outside 0 to 3 and
     * 100; findByValue(100) returns All.
     */
    public static CalendarTag findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;

            case 1:
                return Primary;

            case 2:
                return School;

            case 3:
                return Other;

            case 100:
                return All;

            default:
                return null;
        }
    }
}
