/*
 * Family relations with codes 0 to 6 and 99 for Others. Gson maps each constant to its quoted
 * code, and getValue and findByValue convert to and from the int.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * 关系
 */
@RpcKeep
public enum FamilyKey {
    /**
     * 未知
     */
    @SerializedName("0")
    Unknown(0),
    /**
     * 爸爸
     */
    @SerializedName("1")
    Father(1),
    /**
     * 妈妈
     */
    @SerializedName("2")
    Mother(2),
    /**
     * 奶奶
     */
    @SerializedName("3")
    GrandMa(3),
    /**
     * 爷爷
     */
    @SerializedName("4")
    GrandPa(4),
    /**
     * 外婆
     */
    @SerializedName("5")
    GrandMother(5),
    /**
     * 外公
     */
    @SerializedName("6")
    GrandFather(6),
    /**
     * 其它
     */
    @SerializedName("99")
    Others(99);

    public static ChangeQuickRedirect changeQuickRedirect;

    FamilyKey(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The codes are not contiguous. 7 to 98 match no case and return null, as do negative values,
     * while 99 returns Others. A new relation code must be added both as a constant with its
     * SerializedName and as a case here.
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

    private final int value;
}
