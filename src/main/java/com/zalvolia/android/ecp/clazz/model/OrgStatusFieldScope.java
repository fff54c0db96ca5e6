/*
 * Enumerates organisation status codes 0 to 7 and converts in both directions between code and
 * constant; the code doubles as the Gson string form.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum OrgStatusFieldScope {

    /**
     * 0 is a real constant, so an int field left at its default of 0 decodes to SSNone, not null.
     */
    @SerializedName("0")
    SSNone(0),
    @SerializedName("1")
    SSFreeze(1),
    @SerializedName("2")
    SSActivated(2),
    @SerializedName("3")
    SSDebt(3),
    @SerializedName("4")
    SSTrial(4),
    @SerializedName("5")
    SSUnactivated(5),
    @SerializedName("6")
    SSToUpgrade(6),
    @SerializedName("7")
    SSUpgrading(7),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private OrgStatusFieldScope(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes 0 to 7 are contiguous. A code of 8 or below 0 returns null, so check the result.
     */
    public static OrgStatusFieldScope findByValue(int value) {
        switch (value) {
            case 0:
                return SSNone;
            case 1:
                return SSFreeze;
            case 2:
                return SSActivated;
            case 3:
                return SSDebt;
            case 4:
                return SSTrial;
            case 5:
                return SSUnactivated;
            case 6:
                return SSToUpgrade;
            case 7:
                return SSUpgrading;
            default:
                return null;
        }
    }
}
