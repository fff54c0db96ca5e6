/*
 * Lists where an application came from, pairing each constant with a fixed int code that getValue
 * returns and findByValue turns back into the constant.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ApplicationSource {
    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    User(1),

    @SerializedName("2")
    Administrator(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    ApplicationSource(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Looks a constant up by its code rather than its ordinal, so findByValue(2) returns
     * Administrator, while an unlisted code such as 3 returns null and callers must check for it.
     */
    public static ApplicationSource findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;

            case 1:
                return User;

            case 2:
                return Administrator;

            default:
                return null;
        }
    }
}
