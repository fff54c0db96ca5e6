/*
 * Lists attendee actions, Unknown, Join and Exit, with codes 0 to 2; Gson writes each constant by
 * its SerializedName string, so Join appears as "1".
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum AttendeeActionType {
    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    Join(1),

    @SerializedName("2")
    Exit(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    AttendeeActionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps a code back to its constant; findByValue(2) returns Exit, and any code outside 0 to 2
     * returns null.
     */
    public static AttendeeActionType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;

            case 1:
                return Join;

            case 2:
                return Exit;

            default:
                return null;
        }
    }
}
