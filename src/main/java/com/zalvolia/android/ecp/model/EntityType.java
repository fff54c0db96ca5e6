package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * The values jump from 3 to 11. findByValue returns null for 4 to 10, as it does for any other
 * unlisted value. Gson writes each constant as its annotation string, so InterestGroup becomes
 * "11".
 */
@RpcKeep
public enum EntityType {
    @SerializedName("1")
    Organization(1),
    @SerializedName("2")
    Department(2),
    @SerializedName("3")
    CustomGroup(3),
    /**
     * interest group
     */
    @SerializedName("11")
    InterestGroup(11);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    EntityType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Get the EntityType by int value.
     *
     * @param value int value of EntityType to get
     * @return EntityType found, or null if no EntityType with this value exists.
     */
    public static EntityType findByValue(int value) {
        switch (value) {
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
}
