/*
 * Enumerates three group codes, 0 to 2. Each constant keeps its int in value, and Gson uses the
 * matching string from its SerializedName.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ReceiverGroup {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Function(1),
    @SerializedName("2")
    Teaching(2),;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private ReceiverGroup(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Turns an int back into its constant, for example 1 gives Function. Any int outside 0 to 2
     * yields null rather than Unknown.
     */
    public static ReceiverGroup findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Function;
            case 2:
                return Teaching;
            default:
                return null;
        }
    }

}
