/*
 * Maps statistics periods to codes 1 to 4. Gson writes each constant as the quoted code in its
 * SerializedName, getValue returns that number, and findByValue maps it back. The constant names
 * are used as they stand.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum StatisticsPeriod {
    @SerializedName("1")
    RecentlyWeek(1),

    @SerializedName("2")
    RecentlyMonth(2),

    @SerializedName("3")
    RecentlyTreeMonth(3),

    @SerializedName("4")
    RecentlySixMonth(4),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private StatisticsPeriod(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Values outside 1 to 4 return null, including the default 0, so callers must pick a period
     * explicitly.
     */
    public static StatisticsPeriod findByValue(int value) {
        switch (value) {
            case 1:
                return RecentlyWeek;
            case 2:
                return RecentlyMonth;
            case 3:
                return RecentlyTreeMonth;
            case 4:
                return RecentlySixMonth;
            default:
                return null;
        }
    }

}
