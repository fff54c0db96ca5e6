/*
 * Enum of token roles with code 0 for Unknown, 1 for Teacher and 2 for Student; the SerializedName
 * strings drive Gson, while findByValue and getValue convert raw ints.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum TokenRole {
    @SerializedName("0") Unknown(0),
    @SerializedName("1") Teacher(1),
    @SerializedName("2") Student(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private TokenRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static TokenRole findByValue(int value) {
        switch (value) {
        case 0:
            return Unknown;
        case 1:
            return Teacher;
        case 2:
            return Student;
        // Any other code, negative ones included, returns null instead of falling back to Unknown.
        default:
            return null;
        }
    }
}
