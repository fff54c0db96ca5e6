/*
 * Friend request status codes 1 to 5, each serialized by Gson as its code string; there is no
 * constant for 0.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum FriendApplyStatus {
    @SerializedName("1")
    Applying(1), 
    @SerializedName("2")
    Agree(2), 
    @SerializedName("3")
    Reject(3), 
    @SerializedName("4")
    Ignore(4), 
    @SerializedName("5")
    Expire(5);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    FriendApplyStatus(int value) {
        this.value = value;
    }

    /**
     * Returns null for 0 and for any value above 5, so a default-initialized int field does not
     * decode to a constant.
     */
    public static FriendApplyStatus findByValue(int value) {
        switch (value) {
            case 1:
                return Applying;
            case 2:
                return Agree;
            case 3:
                return Reject;
            case 4:
                return Ignore;
            case 5:
                return Expire;
            default:
                return null;
        }
    }

    /**
     * Returns the code, which here equals the ordinal plus one, e.g. Agree has ordinal 1 and value
     * 2.
     */
    public int getValue() {
        return value;
    }
}
