/*
 * Five error codes from 1208001 to 1208005 as enum constants. Gson maps each constant to its
 * quoted code, and getValue and findByValue convert between constant and int.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * The constants carry no descriptions. Their names are the only labels in this enum.
 */
@RpcKeep
public enum Err {
    @SerializedName("1208001")
    TransferClass(1208001),
    @SerializedName("1208002")
    LeaveClass(1208002),
    @SerializedName("1208003")
    ParentBindStudentCnt(1208003),
    @SerializedName("1208004")
    StudentBindParentCnt(1208004),
    @SerializedName("1208005")
    ParentStudentRelation(1208005);

    public static ChangeQuickRedirect changeQuickRedirect;

    Err(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Only these five exact codes match. Any other server code, including 0, returns null.
     */
    public static Err findByValue(int value) {
        switch (value) {
            case 1208001:
                return TransferClass;
            case 1208002:
                return LeaveClass;
            case 1208003:
                return ParentBindStudentCnt;
            case 1208004:
                return StudentBindParentCnt;
            case 1208005:
                return ParentStudentRelation;
            default:
                return null;
        }
    }

    private final int value;
}
