/*
 * Maps model versions to codes 0 through 3, with Unknown as code 0. Gson converts via the
 * SerializedName strings and findByValue via the int.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum VideoModelVersion {
    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    V1(1),

    @SerializedName("2")
    V2(2),

    @SerializedName("3")
    V3(3),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    VideoModelVersion(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static VideoModelVersion findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return V1;
            case 2:
                return V2;
            case 3:
                return V3;
            // A code such as 4 returns null, not Unknown, so callers needing a fallback must
            // supply it themselves.
            default:
                return null;
        }
    }
}
