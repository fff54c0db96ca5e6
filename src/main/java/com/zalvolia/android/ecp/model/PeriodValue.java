/*
 * Enumerates school periods with codes 0 to 3; getValue returns the code and the Gson string form
 * matches it, so Junior is written as "2".
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PeriodValue {
    @SerializedName("0") Unknown(0),
    @SerializedName("1") Primary(1),
    @SerializedName("2") Junior(2),
    @SerializedName("3") Senior(3),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;
    PeriodValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Reverses getValue through a switch; codes outside 0 to 3, such as 5, return null rather than
     * Unknown.
     */
    public static PeriodValue findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Primary;
            case 2:
                return Junior;
            case 3:
                return Senior;
            default:
                return null;
        }
    }
}
