/*
 * Maps organization types to int codes 0 to 3, with the same code used as the constant's Gson
 * string, so School serializes as "1".
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum OrgType {
    @SerializedName("0") Unknown(0),
    @SerializedName("1") School(1),
    @SerializedName("2") Bureau(2),
    @SerializedName("3") OffCampus(3),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;
    OrgType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Turns a code back into a constant; any code outside 0 to 3, for example 4, yields null.
     */
    public static OrgType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return School;
            case 2:
                return Bureau;
            case 3:
                return OffCampus;
            default:
                return null;
        }
    }
}
