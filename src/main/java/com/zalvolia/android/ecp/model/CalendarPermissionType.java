/*
 * Calendar permission kinds coded 0 for Unknown, 1 for Private and 2 for Public; Gson writes each
 * as its quoted code.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum CalendarPermissionType {
    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    Private(1),

    @SerializedName("2")
    Public(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    CalendarPermissionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Resolves 0 to 2 by switch, so findByValue(1) returns Private; any other code returns null
     * and needs handling by the caller.
     */
    public static CalendarPermissionType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;

            case 1:
                return Private;

            case 2:
                return Public;

            default:
                return null;
        }
    }
}
