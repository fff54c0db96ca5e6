/*
 * Enumerates eleven receiver type codes, 0 to 10. Each constant stores its int in value, and Gson
 * uses the matching string from its SerializedName, so the constant order does not affect the wire
 * form.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ReceiverType {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Student(1),
    @SerializedName("2")
    Class(2),
    @SerializedName("3")
    IMGroup(3),
    @SerializedName("4")
    Staff(4),
    @SerializedName("5")
    Parent(5),
    @SerializedName("6")
    Department(6),
    @SerializedName("7")
    Organization(7),
    @SerializedName("8")
    Campus(8),
    @SerializedName("9")
    Period(9),
    @SerializedName("10")
    Grade(10),;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private ReceiverType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Each case returns the constant whose value equals the argument, for example 7 gives
     * Organization and 10 gives Grade. Any int outside 0 to 10 returns null rather than Unknown,
     * so a new code sent by the other side comes back as null. When adding a constant, add its
     * case here and its SerializedName too.
     */
    public static ReceiverType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Student;
            case 2:
                return Class;
            case 3:
                return IMGroup;
            case 4:
                return Staff;
            case 5:
                return Parent;
            case 6:
                return Department;
            case 7:
                return Organization;
            case 8:
                return Campus;
            case 9:
                return Period;
            case 10:
                return Grade;
            default:
                return null;
        }
    }

}
