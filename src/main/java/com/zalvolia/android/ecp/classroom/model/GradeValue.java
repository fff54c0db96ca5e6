/*
 * Enumerates school grades from the first year of primary to the third of senior high, each bound
 * to an int code. Gson reads and writes each constant through the string in its SerializedName.
 * findByValue and getValue convert between constants and the plain int codes held in model fields.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum GradeValue {

    /**
     * 通用值0
     * */
    @SerializedName("0")
    Unknown(0),

    /**
     * 小学一年级
     * */
    @SerializedName("1")
    PrimaryFirst(1),

    /**
     * 小学二年级
     * */
    @SerializedName("2")
    PrimarySecond(2),

    /**
     * 小学三年级
     * */
    @SerializedName("3")
    PrimaryThird(3),

    /**
     * 小学四年级
     * */
    @SerializedName("4")
    PrimaryFourth(4),

    /**
     * 小学五年级
     * */
    @SerializedName("5")
    PrimaryFifth(5),

    /**
     * 小学六年级
     * */
    @SerializedName("6")
    PrimarySixth(6),

    /**
     * 中学一年级
     * */
    @SerializedName("7")
    JuniorFirst(7),

    /**
     * 中学二年级
     * */
    @SerializedName("8")
    JuniorSecond(8),

    /**
     * 中学三年级
     * */
    @SerializedName("9")
    JuniorThird(9),

    /**
     * 高中一年级
     * */
    @SerializedName("10")
    SeniorFirst(10),

    /**
     * 高中二年级
     * */
    @SerializedName("11")
    SeniorSecond(11),

    /**
     * 高中三年级
     * */
    @SerializedName("12")
    SeniorThird(12),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The code equals the constant's SerializedName string read as a number, e.g. 7 for
     * JuniorFirst.
     */
    private final int value;

    private GradeValue(int value) {
        this.value = value;
    }

    /**
     * Maps an int code back to its constant with a fixed switch, so findByValue(c.getValue())
     * returns c for every constant. Any other input, such as 13 or -1, falls to the default and
     * yields null rather than throwing.
     */
    public static GradeValue findByValue(int value) {
        switch (value) {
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
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }

}
