/*
 * Lists four class kinds coded 1 to 4, with no constant for 0; under Gson each constant's JSON
 * form is its quoted code, such as "3", and getValue returns the same number as an int.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * 班级类型字段范围
 */
@RpcKeep
public enum ClassTypeFieldScope {
    /**
     * 行政群
     */
    @SerializedName("1")
    Administrative(1),
    /**
     * 选课群
     */
    @SerializedName("2")
    Optional(2),
    /**
     * 虚拟班群
     */
    @SerializedName("3")
    Virtual(3),
    /**
     * 社交群(临时群)
     */
    @SerializedName("4")
    Interest(4);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private ClassTypeFieldScope(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes outside 1 to 4 return null, so 0, the default of an unset int field, finds no constant
     * here.
     */
    public static ClassTypeFieldScope findByValue(int value) {
        switch(value) {
            case 1:
                return Administrative;
            case 2:
                return Optional;
            case 3:
                return Virtual;
            case 4:
                return Interest;
            default:
                return null;
        }
    }
}
