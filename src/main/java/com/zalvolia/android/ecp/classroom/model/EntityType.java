/*
 * Maps entity codes 1, 2, 3 and 11 to enum constants, both for Gson through each SerializedName
 * and for callers holding a raw int.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum EntityType {
    @SerializedName("1")
    Organization(1),
    @SerializedName("2")
    Department(2),
    // 自定义群组
    @SerializedName("3")
    CustomGroup(3),
    @SerializedName("11")
    InterestGroup(11);

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The codes jump from 3 to 11, so 0 and every value from 4 through 10 fall to the default and
     * return null.
     */
    public static EntityType findByValue(int iValue) {
        switch (iValue) {
            case 1:
                return Organization;
            case 2:
                return Department;
            case 3:
                return CustomGroup;
            case 11:
                return InterestGroup;
            default:
                return null;
        }
    }

    /**
     * Read through getValue; for InterestGroup it returns 11.
     */
    private final int value;

    private EntityType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
