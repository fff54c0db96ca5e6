/*
 * Maps the seven department scope codes 1 to 7 to enum constants. Gson reads and writes each
 * constant as the string in its SerializedName, while findByValue and getValue convert between
 * constants and raw ints.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum DepartmentFieldScope {
    @SerializedName("1")
    Primary(1),
    @SerializedName("2")
    JuniorHigh(2),
    @SerializedName("3")
    SeniorHigh(3),
    @SerializedName("4")
    High(4),
    @SerializedName("5")
    HighAndPrimary(5),
    @SerializedName("6")
    JuniorAndPrimary(6),
    @SerializedName("7")
    SeniorAndPrimary(7);

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Walks a switch over the seven codes: 6 yields JuniorAndPrimary, while 0, 8 or any negative
     * value falls to the default and yields null.
     */
    public static DepartmentFieldScope findByValue(int iValue) {
        switch (iValue) {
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

    /**
     * Set once per constant, so getValue(findByValue(n)) gives back n for each n from 1 to 7.
     */
    private final int value;

    private DepartmentFieldScope(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
