/*
 * Maps resolution tiers to integer codes 0 through 10, with ALL as 0. Codes do not rise with
 * resolution: V240P is 5 and V420P is 8 while V1080P is 4, so neither getValue nor ordinal can
 * rank resolutions by size. Gson reads the SerializedName strings and findByValue the int codes.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum VideoDefinition {

    @SerializedName("0")
    ALL(0),

    @SerializedName("1")
    V360P(1),

    @SerializedName("2")
    V480P(2),

    @SerializedName("3")
    V720P(3),

    @SerializedName("4")
    V1080P(4),

    @SerializedName("5")
    V240P(5),

    @SerializedName("6")
    V540P(6),

    @SerializedName("7")
    HDR(7),

    @SerializedName("8")
    V420P(8),

    @SerializedName("9")
    V2K(9),

    @SerializedName("10")
    V4K(10),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    VideoDefinition(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static VideoDefinition findByValue(int value) {
        switch (value) {
            case 0:
                return ALL;
            case 1:
                return V360P;
            case 2:
                return V480P;
            case 3:
                return V720P;
            case 4:
                return V1080P;
            case 5:
                return V240P;
            case 6:
                return V540P;
            case 7:
                return HDR;
            case 8:
                return V420P;
            case 9:
                return V2K;
            case 10:
                return V4K;
            // Codes above 10 or below 0 return null; for example findByValue(11) gives null while
            // findByValue(10) gives V4K.
            default:
                return null;
        }
    }
}
