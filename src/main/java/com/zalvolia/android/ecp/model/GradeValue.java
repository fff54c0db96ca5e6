/*
 * Closed set of grade levels: 0 for Unknown, then 1 to 12 across the primary, junior and senior
 * stages, each constant holding its number. Through SerializedName, Gson maps a constant to and
 * from the text of that number. getValue and findByValue convert between constants and plain ints
 * such as GradeInfo.gradeValue.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep()
public enum GradeValue {
    @com.google.gson.annotations.SerializedName(
            value = "0"
    )
    Unknown(0),
    @com.google.gson.annotations.SerializedName(
            value = "1"
    )
    PrimaryFirst(1),
    @com.google.gson.annotations.SerializedName(
            value = "2"
    )
    PrimarySecond(2),
    @com.google.gson.annotations.SerializedName(
            value = "3"
    )
    PrimaryThird(3),
    @com.google.gson.annotations.SerializedName(
            value = "4"
    )
    PrimaryFourth(4),
    @com.google.gson.annotations.SerializedName(
            value = "5"
    )
    PrimaryFifth(5),
    @com.google.gson.annotations.SerializedName(
            value = "6"
    )
    PrimarySixth(6),
    @com.google.gson.annotations.SerializedName(
            value = "7"
    )
    JuniorFirst(7),
    @com.google.gson.annotations.SerializedName(
            value = "8"
    )
    JuniorSecond(8),
    @com.google.gson.annotations.SerializedName(
            value = "9"
    )
    JuniorThird(9),
    @com.google.gson.annotations.SerializedName(
            value = "10"
    )
    SeniorFirst(10),
    @com.google.gson.annotations.SerializedName(
            value = "11"
    )
    SeniorSecond(11),
    @com.google.gson.annotations.SerializedName(
            value = "12"
    )
    SeniorThird(12);

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed per constant by the constructor and equal to the SerializedName text, so the JSON form
     * and getValue agree.
     */
    private final int value;

    private GradeValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Reverse of getValue through an explicit switch rather than values() or ordinal(). A new
     * constant needs its own case here, or lookups for its number return null.
     */
    public static GradeValue findByValue(int value) {
        switch(value) {
            case 0:
                return Unknown;
            case 1:
                return PrimaryFirst;
            case 2:
                return PrimarySecond;
            case 3:
                return PrimaryThird;
            case 4:
                return PrimaryFourth;
            case 5:
                return PrimaryFifth;
            case 6:
                return PrimarySixth;
            case 7:
                return JuniorFirst;
            case 8:
                return JuniorSecond;
            case 9:
                return JuniorThird;
            case 10:
                return SeniorFirst;
            case 11:
                return SeniorSecond;
            case 12:
                return SeniorThird;
            // Any number outside 0 to 12, such as 13 or -1, yields null, so callers must check
            // before dereferencing.
            default:
                return null;
        }
    }
}
