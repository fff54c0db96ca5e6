/*
 * Enumerates eight organization status codes, 0 through 7, each kept in value and returned by
 * getValue; Gson writes a constant as its code in string form, so SSDebt becomes "3".
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum OrgStatusFieldScope {
    @SerializedName("0") SSNone(0),
    @SerializedName("1") SSFreeze(1),
    @SerializedName("2") SSActivated(2),
    @SerializedName("3") SSDebt(3),
    @SerializedName("4") SSTrial(4),
    @SerializedName("5") SSUnactivated(5),
    @SerializedName("6") SSToUpgrade(6),
    @SerializedName("7") SSUpgrading(7),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;
    OrgStatusFieldScope(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Reverses getValue with a switch over 0 to 7; a code outside that range, such as 8 or -1,
     * returns null instead of throwing, so callers must check.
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
