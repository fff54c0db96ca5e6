/*
 * Enum of class kinds, Unknown, Admin, Teach and Interest, coded 0 to 3 and read by Gson through
 * the SerializedName strings; findByValue converts the int class_type fields used elsewhere.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ClassType {
    @SerializedName("0") Unknown(0),
    @SerializedName("1") Admin(1),
    @SerializedName("2") Teach(2),
    @SerializedName("3") Interest(3);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private ClassType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ClassType findByValue(int value) {
        switch (value) {
        case 0:
            return Unknown;
        case 1:
            return Admin;
        case 2:
            return Teach;
        case 3:
            return Interest;
        // Any code above 3 or below 0 returns null, not Unknown.
        default:
            return null;
        }
    }
}
