/*
 * Entity types used to address targets. The codes are 1, 2, 3 and then 11, serialized by Gson as
 * quoted strings, such as "11" for InterestGroup.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * 实体类型
 */
@RpcKeep
public enum EntityType {
    /**
     * 机构（组织）
     */
    @SerializedName("1")
    Organization(1),
    /**
     * 部门（班级）
     */
    @SerializedName("2")
    Department(2),
    /**
     * 自定义分组
     */
    @SerializedName("3")
    CustomGroup(3),
    /**
     * 兴趣班
     */
    @SerializedName("11")
    InterestGroup(11);

    public static ChangeQuickRedirect changeQuickRedirect;

    EntityType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The codes are not contiguous: 4 to 10 fall to the default case and return null, as do 0 and
     * negative values, while 11 maps to InterestGroup.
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

    private final int value;
}
