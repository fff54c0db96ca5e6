/*
 * Department field scopes with codes 1 to 7. Gson reads and writes each constant as its quoted
 * code, and getValue and findByValue give the int mapping in both directions.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * 部门字段适用范围
 */
@RpcKeep
public enum DepartmentFieldScope {
    /**
     * 小学
     */
    @SerializedName("1")
    Primary(1),
    /**
     * 初中
     */
    @SerializedName("2")
    JuniorHigh(2),
    /**
     * 高中
     */
    @SerializedName("3")
    SeniorHigh(3),
    /**
     * Codes 4 to 7 have no description. They follow the same quoted-code form and are matched one
     * by one in findByValue.
     */
    @SerializedName("4")
    High(4),
    @SerializedName("5")
    HighAndPrimary(5),
    @SerializedName("6")
    JuniorAndPrimary(6),
    @SerializedName("7")
    SeniorAndPrimary(7);

    public static ChangeQuickRedirect changeQuickRedirect;

    DepartmentFieldScope(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Each of the seven codes is matched by its own case. Code 0, 8 or anything else returns null,
     * so a new constant needs both a SerializedName and a case here.
     */
    public static DepartmentFieldScope findByValue(int value) {
        switch (value) {
            case 1:
                return Primary;
            case 2:
                return JuniorHigh;
            case 3:
                return SeniorHigh;
            case 4:
                return High;
            case 5:
                return HighAndPrimary;
            case 6:
                return JuniorAndPrimary;
            case 7:
                return SeniorAndPrimary;
            default:
                return null;
        }
    }

    private final int value;
}
