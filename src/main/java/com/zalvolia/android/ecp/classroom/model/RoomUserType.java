/*
 * Maps room user kinds to integer codes 0 to 2. Gson uses each constant's quoted SerializedName
 * code as its JSON form, which matches getValue, and findByValue maps a number back to its
 * constant.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum RoomUserType {
    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    OnlineUser(1),

    @SerializedName("2")
    OfflineUser(2),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private RoomUserType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes other than 0, 1 or 2 return null; for example findByValue(3) gives null, not Unknown.
     */
    public static RoomUserType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return OnlineUser;
            case 2:
                return OfflineUser;
            default:
                return null;
        }
    }

}
