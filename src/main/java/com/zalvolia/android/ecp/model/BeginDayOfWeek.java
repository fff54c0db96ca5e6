/*
 * Allowed first days of the week, coded 1 for Monday, 6 for Saturday and 7 for Sunday, so the
 * codes are not contiguous.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum BeginDayOfWeek {
    @SerializedName("1")
    Monday(1),

    @SerializedName("6")
    Saturday(6),

    @SerializedName("7")
    Sunday(7);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    BeginDayOfWeek(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Only 1, 6 and 7 resolve; findByValue(2), for example, returns null rather than a weekday, so
     * the result needs a null check.
     */
    public static BeginDayOfWeek findByValue(int value) {
        switch (value) {
            case 1:
                return Monday;

            case 6:
                return Saturday;

            case 7:
                return Sunday;

            default:
                return null;
        }
    }
}
