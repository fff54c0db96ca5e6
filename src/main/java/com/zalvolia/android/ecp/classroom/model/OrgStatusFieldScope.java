/*
 * Enumerates an organization's status, each state with an int code from 0 to 7: default, frozen,
 * activated, in debt, trial, not activated, pending upgrade and upgrading.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum OrgStatusFieldScope {

    /**
     * 默认值
     * */
    @SerializedName("0")
    SSNone(0),

    /**
     * 冻结
     * */
    @SerializedName("1")
    SSFreeze(1),

    /**
     * 已激活
     * */
    @SerializedName("2")
    SSActivated(2),

    /**
     * 欠费
     * */
    @SerializedName("3")
    SSDebt(3),

    /**
     * 试用
     * */
    @SerializedName("4")
    SSTrial(4),

    /**
     * 未激活
     * */
    @SerializedName("5")
    SSUnactivated(5),

    /**
     * 待升级
     * */
    @SerializedName("6")
    SSToUpgrade(6),

    /**
     * 升级中
     * */
    @SerializedName("7")
    SSUpgrading(7),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The code carried on the wire, such as 5 for SSUnactivated.
     */
    private final int value;

    private OrgStatusFieldScope(int value) {
        this.value = value;
    }

    /**
     * Maps codes 0 through 7 to constants with a switch, and anything outside that range, such as
     * 8, returns null. OrgUserInfo keeps this code as an int, so an unlisted code still parses
     * there and only becomes null at this lookup.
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

    public int getValue() {
        return value;
    }

}
