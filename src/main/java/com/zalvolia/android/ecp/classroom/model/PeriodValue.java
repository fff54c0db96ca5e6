/*
 * Enumerates school periods (primary, junior and senior), plus 0 as the default, each with an int
 * code.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PeriodValue {

    /**
     * 学段值0
     * */
    @SerializedName("0")
    Unknown(0),

    /**
     * 小学
     * */
    @SerializedName("1")
    Primary(1),

    /**
     * 初中
     * */
    @SerializedName("2")
    Junior(2),

    /**
     * 高中
     * */
    @SerializedName("3")
    Senior(3),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private PeriodValue(int value) {
        this.value = value;
    }

    /**
     * Returns the constant for codes 0 to 3 and null for any other. GradeInfo and
     * GradeOrganization keep period_value as an int, so findByValue(2) yields Junior and an
     * out-of-range 4 yields null.
     */
    public static PeriodValue findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Primary;
            case 2:
                return Junior;
            case 3:
                return Senior;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }

}
