/*
 * Enumerates the labels a mark can carry, with 0 as the default, and converts between constants
 * and int codes.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum MarkLabel {

    /**
     * 默认为无用信
     * */
    @SerializedName("0")
    Unknown(0),

    /**
     * 高光
     * */
    @SerializedName("1")
    MarkLabelHighLight(1),

    /**
     * 使用疑问
     * */
    @SerializedName("2")
    MarkLabelUsageDoubt(2),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private MarkLabel(int value) {
        this.value = value;
    }

    /**
     * Only 0, 1 and 2 are listed. findByValue(2) gives MarkLabelUsageDoubt and findByValue(3)
     * gives null, so an unlisted code comes back as null rather than Unknown.
     */
    public static MarkLabel findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return MarkLabelHighLight;
            case 2:
                return MarkLabelUsageDoubt;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }

}
