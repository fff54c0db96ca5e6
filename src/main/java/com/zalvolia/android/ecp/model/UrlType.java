/*
 * Enumerates URL levels VL0 to VL3 with codes 6 to 9, which Gson reads and writes as the strings
 * "6" to "9".
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum UrlType {
    @SerializedName(value = "6")
    VL0(6),
    @SerializedName(value = "7")
    VL1(7),
    @SerializedName(value = "8")
    VL2(8),
    @SerializedName(value = "9")
    VL3(9),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The code differs from ordinal(): VL0 has ordinal 0 but value 6, so persist getValue, not the
     * ordinal.
     */
    private final int value;

    UrlType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any code outside 6 to 9, including 0.
     */
    public static UrlType findByValue(int value) {
        switch (value) {
            case 6:
                return VL0;
            case 7:
                return VL1;
            case 8:
                return VL2;
            case 9:
                return VL3;
            default:
                return null;
        }
    }
}
