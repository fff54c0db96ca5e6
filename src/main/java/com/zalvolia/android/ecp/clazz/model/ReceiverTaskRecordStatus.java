/*
 * Enumerates three record status codes, 0 to 2. Each constant keeps its int in value, and Gson
 * reads and writes the matching string from its SerializedName.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ReceiverTaskRecordStatus {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    InProgress(1),
    @SerializedName("2")
    Confirmed(2),;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private ReceiverTaskRecordStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Converts an int back to a constant, for example 2 gives Confirmed. An unlisted int such as 3
     * returns null, so callers need a null check.
     */
    public static ReceiverTaskRecordStatus findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return InProgress;
            case 2:
                return Confirmed;
            default:
                return null;
        }
    }

}
