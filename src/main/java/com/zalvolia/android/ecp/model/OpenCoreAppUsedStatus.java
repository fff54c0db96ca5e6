/*
 * Enumerates three usage states, each tied to an int code that getValue returns and findByValue
 * reverses; Gson writes each constant as its code in string form.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
应用使用状态
 **/
@RpcKeep
public enum OpenCoreAppUsedStatus {
    @SerializedName("0") NotAdd(0),
    @SerializedName("1") UserAdd(1),
    @SerializedName("2") AdministratorAdd(2),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;
    OpenCoreAppUsedStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps a code back to its constant by a switch; an unknown code such as 3 returns null, so
     * callers must check.
     */
    public static OpenCoreAppUsedStatus findByValue(int value) {
        switch (value) {
            case 0:
                return NotAdd;
            case 1:
                return UserAdd;
            case 2:
                return AdministratorAdd;
            default:
                return null;
        }
    }
}
