/*
 * Two-valued enum pairing Enable with 0 and Disable with 255. Gson reads and writes each constant
 * through its SerializedName string, "0" or "255", not its name.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Status {
    @SerializedName("0")
    Enable(0),
    @SerializedName("255")
    Disable(255),
    ;

    private final int value;

    private Status(int value) {
        this.value = value;
    }

    /**
     * Reverse lookup from the int code; any other value, such as 1, yields null rather than an
     * exception.
     */
    public static Status findByValue(int value) {
        switch (value) {
            case 0:
                return Enable;
            case 255:
                return Disable;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
