/*
 * Maps voice kinds to sparse codes: 0, 1001, 2001 and 2002. Gson converts via the SerializedName
 * strings and findByValue via the int.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum VoiceType {

    @SerializedName("0")
    Unknown(0),

    @SerializedName("1001")
    ROBOT(1001),

    @SerializedName("2001")
    English_MAN(2001),

    @SerializedName("2002")
    English_WOMAN(2002),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the sparse code, so getValue never returns a value in 1 to 1000.
     */
    private final int value;

    VoiceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static VoiceType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1001:
                return ROBOT;
            case 2001:
                return English_MAN;
            case 2002:
                return English_WOMAN;
            // Every code between the listed ones, such as 1 or 2000, returns null.
            default:
                return null;
        }
    }
}
