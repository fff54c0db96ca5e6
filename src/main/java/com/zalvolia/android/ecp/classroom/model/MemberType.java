/*
 * Enumerates user kinds (general, staff, student and parent) with int codes 0 to 3.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum MemberType {

    /**
     * 通用用户
     * */
    @SerializedName("0")
    Unknown(0),

    /**
     * 教职工
     * */
    @SerializedName("1")
    Staff(1),

    /**
     * 学生
     * */
    @SerializedName("2")
    Student(2),

    /**
     * 家长
     * */
    @SerializedName("3")
    Parent(3),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private MemberType(int value) {
        this.value = value;
    }

    /**
     * Switches over the four codes 0 to 3. findByValue(3) returns Parent, and any other int, such
     * as 4, returns null. The request models here hold memberType as a long, so it must be cast to
     * int before this lookup.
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

    public int getValue() {
        return value;
    }

}
