/*
 * Enumerates four period codes, 0 to 3. Each constant stores its int in value, and Gson uses the
 * matching string from its SerializedName.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PeriodValue {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Primary(1),
    @SerializedName("2")
    Junior(2),
    @SerializedName("3")
    Senior(3),;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private PeriodValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps an int back to its constant, for example 2 gives Junior. Any other int, such as 4 or
     * -1, returns null, so callers must check for null before use.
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
