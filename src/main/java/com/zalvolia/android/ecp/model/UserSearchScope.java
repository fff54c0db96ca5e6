/*
 * Enumerates user-search scopes (all, friends only and contacts only) with codes 0 to 2, which
 * Gson writes as strings.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum UserSearchScope {
    @SerializedName(value = "0")
    All(0),
    @SerializedName(value = "1")
    OnlyFriends(1),
    @SerializedName(value = "2")
    OnlyContacts(2),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    UserSearchScope(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the constant for 0, 1 or 2 and null for anything else, so findByValue(3) gives null,
     * not All.
     */
    public static UserSearchScope findByValue(int value) {
        switch (value) {
            case 0:
                return All;
            case 1:
                return OnlyFriends;
            case 2:
                return OnlyContacts;
            default:
                return null;
        }
    }
}
