package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Version {
    /**
     * Gson uses the string "0" for this constant, so renaming Latest leaves the JSON unchanged.
     */
    @SerializedName("0") Latest(0),
    ;

    private final int value;

    private Version(int value) {
        this.value = value;
    }

    /**
     * Get the integer value of this enum value.
     */
    public int getValue() {
        return value;
    }

    /**
     * Find the enum constant by its integer value.
     * @return null if the value is not found.
     */
    public static Version findByValue(int value) {
        switch (value) {
        case 0:
            return Latest;
        // Any value other than 0 yields null.
        default:
            return null;
        }
    }
}
