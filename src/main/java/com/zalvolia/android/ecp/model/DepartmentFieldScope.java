package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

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
    @SerializedName("4")
    High(4),
    @SerializedName("5")
    HighAndPrimary(5),
    /**
     * 初中小学
     */
    @SerializedName("6")
    JuniorAndPrimary(6),
    /**
     * 高中小学
     */
    @SerializedName("7")
    SeniorAndPrimary(7);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    DepartmentFieldScope(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Get the DepartmentFieldScope by int value.
     *
     * @param value int value of DepartmentFieldScope to get
     * @return DepartmentFieldScope found, or null if no DepartmentFieldScope with this value exists.
     */
    public static DepartmentFieldScope findByValue(int value) {
        // The values 1 to 7 map one to one. Zero, negative values and values of 8 or more return
        // null.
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
}
