/*
 * Splits users into Human, code 0, and Bot, code 1, which Gson serializes as the strings "0" and
 * "1".
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum UserType {
    @SerializedName(value = "0")
    Human(0),
    @SerializedName(value = "1")
    Bot(1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    UserType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code other than 0 or 1 returns null. User.userType and UserInfo.userType are plain ints,
     * so a caller mapping them must handle that null.
     */
    public static UserType findByValue(int value) {
        switch (value) {
            case 0:
                return Human;
            case 1:
                return Bot;
            default:
                return null;
        }
    }
}
