/*
 * Palette of calendar colors: Unknown at 0, ContactDefaultColor at 1, and BackColor2 through
 * BackColor12, whose numeral matches their code.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum CalendarColor {
    /**
     * Gson uses the SerializedName string, so this constant is written and read as "0", never as
     * Unknown.
     */
    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    ContactDefaultColor(1),

    @SerializedName("2")
    BackColor2(2),

    @SerializedName("3")
    BackColor3(3),

    @SerializedName("4")
    BackColor4(4),

    @SerializedName("5")
    BackColor5(5),

    @SerializedName("6")
    BackColor6(6),

    @SerializedName("7")
    BackColor7(7),

    @SerializedName("8")
    BackColor8(8),

    @SerializedName("9")
    BackColor9(9),

    @SerializedName("10")
    BackColor10(10),

    @SerializedName("11")
    BackColor11(11),

    @SerializedName("12")
    BackColor12(12);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    CalendarColor(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes run contiguously from 0 to 12 and each case returns the constant with that code, so
     * BackColorN answers code N; 13 or any negative code returns null. Adding a color needs a new
     * constant, a SerializedName with its code and a new case here.
     */
    public static CalendarColor findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;

            case 1:
                return ContactDefaultColor;

            case 2:
                return BackColor2;

            case 3:
                return BackColor3;

            case 4:
                return BackColor4;

            case 5:
                return BackColor5;

            case 6:
                return BackColor6;

            case 7:
                return BackColor7;

            case 8:
                return BackColor8;

            case 9:
                return BackColor9;

            case 10:
                return BackColor10;

            case 11:
                return BackColor11;

            case 12:
                return BackColor12;

            default:
                return null;
        }
    }
}
