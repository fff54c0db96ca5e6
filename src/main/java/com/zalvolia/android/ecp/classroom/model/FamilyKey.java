/*
 * Maps family relation codes 0 to 6 and 99 to enum constants. Gson uses each constant's
 * SerializedName string, while findByValue and getValue convert from and to raw ints such as
 * FamilyInfo.key.
 */
package com.zalvolia.android.ecp.classroom.model;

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

    /**
     * Unknown is 0, the int default, so a FamilyInfo whose family_key was absent resolves to
     * Unknown here rather than null. Codes 7 to 98 and all negatives return null.
     */
    public static FamilyKey findByValue(int iValue) {
        switch (iValue) {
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

    private final int value;

    private FamilyKey(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
