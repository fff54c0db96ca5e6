/*
 * Enum of thirteen grade levels, from Unknown through three primary-to-senior bands, each holding
 * an int value equal to its ordinal and to the digits of its SerializedName. findByValue turns an
 * int from the wire into a constant and getValue returns it, while Gson reads and writes each
 * constant by its SerializedName string.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum GradeValue {
    /**
     * Gson matches this constant by the SerializedName text "0" rather than by its Java name, so
     * renaming a constant keeps its JSON form unchanged.
     */
    @SerializedName(value="0")
    Unknown(0),
    @SerializedName(value="1")
    PrimaryFirst(1),
    @SerializedName(value="2")
    PrimarySecond(2),
    @SerializedName(value="3")
    PrimaryThird(3),
    @SerializedName(value="4")
    PrimaryFourth(4),
    @SerializedName(value="5")
    PrimaryFifth(5),
    @SerializedName(value="6")
    PrimarySixth(6),
    @SerializedName(value="7")
    JuniorFirst(7),
    @SerializedName(value="8")
    JuniorSecond(8),
    @SerializedName(value="9")
    JuniorThird(9),
    @SerializedName(value="10")
    SeniorFirst(10),
    @SerializedName(value="11")
    SeniorSecond(11),
    @SerializedName(value="12")
    SeniorThird(12);

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The constructor sets this once and nothing changes it afterward, so each constant keeps its
     * number.
     */
    private final int value;

    private GradeValue(int value) {
        this.value = value;
    }

    /**
     * Looks up a constant by number, with one case per value. Any number outside 0 to 12, such as
     * -1 or 13, falls through to null, so callers must check before using the result. For example,
     * findByValue(7) returns JuniorFirst and findByValue(12) returns SeniorThird.
     */
    public static GradeValue findByValue(int value) {
        switch (value) {
            case 0: {
                GradeValue gradeValue;
                return gradeValue = Unknown;
            }
            case 1: {
                GradeValue gradeValue;
                return gradeValue = PrimaryFirst;
            }
            case 2: {
                GradeValue gradeValue;
                return gradeValue = PrimarySecond;
            }
            case 3: {
                GradeValue gradeValue;
                return gradeValue = PrimaryThird;
            }
            case 4: {
                GradeValue gradeValue;
                return gradeValue = PrimaryFourth;
            }
            case 5: {
                GradeValue gradeValue;
                return gradeValue = PrimaryFifth;
            }
            case 6: {
                GradeValue gradeValue;
                return gradeValue = PrimarySixth;
            }
            case 7: {
                GradeValue gradeValue;
                return gradeValue = JuniorFirst;
            }
            case 8: {
                GradeValue gradeValue;
                return gradeValue = JuniorSecond;
            }
            case 9: {
                GradeValue gradeValue;
                return gradeValue = JuniorThird;
            }
            case 10: {
                GradeValue gradeValue;
                return gradeValue = SeniorFirst;
            }
            case 11: {
                GradeValue gradeValue;
                return gradeValue = SeniorSecond;
            }
            case 12: {
                GradeValue gradeValue;
                return gradeValue = SeniorThird;
            }
        }
        return null;
    }

    public int getValue() {
        return this.value;
    }
}
