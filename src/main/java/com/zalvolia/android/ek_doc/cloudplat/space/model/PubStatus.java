/*
 * Publishing status enum whose constants Gson reads and writes as the strings "0", "10" and "20",
 * while findByValue and getValue convert to and from the matching int codes.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PubStatus {
    @SerializedName("0")
    Init(0),
    @SerializedName("10")
    Typesetting(10),
    @SerializedName("20")
    Typeset(20),
    ;
    /**
     * This is the code, not the ordinal: Typesetting has ordinal 1 but value 10.
     */
    private final int value;

    PubStatus(int value) {
        this.value = value;
    }

    /**
     * Returns null for any code without a constant, such as 15 or 30.
     */
    public static PubStatus findByValue(int value) {
        switch (value) {
            case 0:
                return Init;
            case 10:
                return Typesetting;
            case 20:
                return Typeset;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
