/*
 * Enum of time ranges, Unknown, Current and History, carried as codes 0 to 2; Gson maps each
 * constant through its SerializedName string and findByValue maps a raw int back.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum TimeRangeType {
    @SerializedName("0") Unknown(0),
    @SerializedName("1") Current(1),
    @SerializedName("2") History(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private TimeRangeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static TimeRangeType findByValue(int value) {
        switch (value) {
        case 0:
            return Unknown;
        case 1:
            return Current;
        case 2:
            return History;
        // Codes other than 0, 1 and 2 return null rather than Unknown.
        default:
            return null;
        }
    }
}
