/*
 * Status codes 0 to 2, each with its own int and a SerializedName string that Gson reads and
 * writes in place of the name.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ExecptionEventStatus {
    @SerializedName("0")
    Unknown(0), 
    @SerializedName("1")
    Normal(1), 
    @SerializedName("2")
    Deleted(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    ExecptionEventStatus(int value) {
        this.value = value;
    }

    /**
     * Returns the constant for 0, 1 or 2, and null for anything else, e.g. 3.
     */
    public static ExecptionEventStatus findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Normal;
            case 2:
                return Deleted;
            default:
                return null;
        }
    }

    /**
     * Returns the code given at construction.
     */
    public int getValue() {
        return value;
    }
}
