/*
 * Enumerates public roles with codes 0 to 2, Teacher as 1 and Parent as 2, the Gson string form
 * matching each code.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PublicRole {
    @SerializedName("0") Unknown(0),
    @SerializedName("1") Teacher(1),
    @SerializedName("2") Parent(2),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;
    PublicRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Switch from code to constant; codes outside 0 to 2, such as 3, give null, not the Unknown
     * constant.
     */
    public static PublicRole findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Teacher;
            case 2:
                return Parent;
            default:
                return null;
        }
    }
}
