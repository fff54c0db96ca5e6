/*
 * Enum telling human users (0) from bots (1), with Gson using the SerializedName strings and
 * findByValue turning a raw int back into a constant.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum UserType {
    @SerializedName("0") Human(0),
    @SerializedName("1") Bot(1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private UserType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static UserType findByValue(int value) {
        switch (value) {
        case 0:
            return Human;
        case 1:
            return Bot;
        // Codes other than 0 and 1 return null.
        default:
            return null;
        }
    }
}
