/*
 * Enumerates member kinds 0 to 3 and converts in both directions between each int code and its
 * constant; the code is also the Gson string form.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum MemberType {

    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Staff(1),
    @SerializedName("2")
    Student(2),
    @SerializedName("3")
    Parent(3),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private MemberType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes 0 to 3 map one to one. A code of 4 or below 0 returns null, which is distinct from
     * Unknown, the constant for 0.
     */
    public static MemberType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Staff;
            case 2:
                return Student;
            case 3:
                return Parent;
            default:
                return null;
        }
    }
}
