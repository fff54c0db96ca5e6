/*
 * Maps quality levels to integer codes 0 through 17. Codes do not follow quality order: High is 2
 * while Medium is 3, Lowest is 5 above Lower at 4, and AdaptHigh and AdaptHigher take 16 and 17
 * after VLadder at 15, apart from the other Adapt tiers at 11 to 14. A comparison of getValue
 * results therefore says nothing about which level is better. Gson uses the SerializedName strings
 * and findByValue the int value, and the two are kept in step by hand.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum VideoQualityType {

    /**
     * 普通
     */
    @SerializedName("0")
    Normal(0),

    /**
     * 低质量
     */
    @SerializedName("1")
    Low(1),

    /**
     * 高质量
     */
    @SerializedName("2")
    High(2),

    /**
     * 中等质量
     */
    @SerializedName("3")
    Medium(3),

    /**
     * 一般质量
     */
    @SerializedName("4")
    Lower(4),

    /**
     * 最低质量
     */
    @SerializedName("5")
    Lowest(5),

    /**
     * 较好质量
     */
    @SerializedName("6")
    Higher(6),

    /**
     * 最高质量
     */
    @SerializedName("7")
    Highest(7),

    /**
     * 所有都给
     */
    @SerializedName("8")
    All(8),

    /**
     * 特高画质
     */
    @SerializedName("9")
    Veryhigh(9),

    /**
     * 超高画质
     */
    @SerializedName("10")
    Superhigh(10),


    /**
     * 自适应码率-主档
     */
    @SerializedName("11")
    Adapt(11),

    /**
     * 自适应码率-低档
     */
    @SerializedName("12")
    AdaptLow(12),

    /**
     * 自适应码率-较低档
     */
    @SerializedName("13")
    AdaptLower(13),

    /**
     * 自适应码率-最低档
     */
    @SerializedName("14")
    AdaptLowest(14),

    /**
     * 递减码率
     */
    @SerializedName("15")
    VLadder(15),

    /**
     * 自适应码率-高档
     */
    @SerializedName("16")
    AdaptHigh(16),

    /**
     * 自适应码率-较高档
     */
    @SerializedName("17")
    AdaptHigher(17),

    ;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Matches the SerializedName string of the same constant, for example AdaptHigher holds 17 and
     * Gson writes it as "17".
     */
    private final int value;

    VideoQualityType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static VideoQualityType findByValue(int value) {
        switch (value) {
            case 0:
                return Normal;
            case 1:
                return Low;
            case 2:
                return High;
            case 3:
                return Medium;
            case 4:
                return Lower;
            case 5:
                return Lowest;
            case 6:
                return Higher;
            case 7:
                return Highest;
            case 8:
                return All;
            case 9:
                return Veryhigh;
            case 10:
                return Superhigh;
            case 11:
                return Adapt;
            case 12:
                return AdaptLow;
            case 13:
                return AdaptLower;
            case 14:
                return AdaptLowest;
            case 15:
                return VLadder;
            case 16:
                return AdaptHigh;
            case 17:
                return AdaptHigher;
            // Any code past 17 or below 0 returns null; findByValue(15) returns VLadder and
            // findByValue(18) returns null.
            default:
                return null;
        }
    }
}
