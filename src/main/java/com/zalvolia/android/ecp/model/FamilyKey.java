/*
 * Family relation codes: 1 to 6, plus Unknown at 0 and Others at 99. Gson serializes each one as
 * its code string.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum FamilyKey {
    @SerializedName("0")
    Unknown(0), 
    @SerializedName("1")
    Father(1), 
    @SerializedName("2")
    Mother(2), 
    @SerializedName("3")
    GrandMa(3), 
    @SerializedName("4")
    GrandPa(4), 
    @SerializedName("5")
    GrandMother(5), 
    @SerializedName("6")
    GrandFather(6), 
    @SerializedName("99")
    Others(99);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    FamilyKey(int value) {
        this.value = value;
    }

    /**
     * The codes are not contiguous, and 7 through 98 have no constant. So findByValue(7) returns
     * null while findByValue(99) returns Others, and callers must handle null.
     */
    public static FamilyKey findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Father;
            case 2:
                return Mother;
            case 3:
                return GrandMa;
            case 4:
                return GrandPa;
            case 5:
                return GrandMother;
            case 6:
                return GrandFather;
            case 99:
                return Others;
            default:
                return null;
        }
    }

    /**
     * Returns the constructor's code, e.g. Others gives 99, not its ordinal 7.
     */
    public int getValue() {
        return value;
    }
}
