/*
 * Classifies an attendee as a user or a chat, with Unknown at code 0; Gson writes each constant as
 * its quoted code.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum AttendeeType {
    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    User(1),

    @SerializedName("2")
    Chat(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    AttendeeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Resolves codes 0 to 2 by switch, so findByValue(1) returns User; any other code, negative or
     * larger, returns null.
     */
    public static AttendeeType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;

            case 1:
                return User;

            case 2:
                return Chat;

            default:
                return null;
        }
    }
}
