/*
 * Two-valued option: DefaultALL is 0 and OnlyOwner is 1, the same numbers as the SerializedName
 * text that Gson reads and writes.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep()
public enum GroupRoleOption {
    @com.google.gson.annotations.SerializedName(
            value = "0"
    )
    DefaultALL(0),
    @com.google.gson.annotations.SerializedName(
            value = "1"
    )
    OnlyOwner(1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private GroupRoleOption(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Any int other than 0 or 1 returns null, so a raw value such as a GetUserGroupsReq.roleOption
     * of 2 has no constant.
     */
    public static GroupRoleOption findByValue(int value) {
        switch(value) {
            case 0:
                return DefaultALL;
            case 1:
                return OnlyOwner;
            default:
                return null;
        }
    }
}
