/*
 * Maps CDN kinds between Java constants and the integer codes used on the wire. Each constant
 * stores its code in value. Gson writes and reads a constant as the string in its SerializedName,
 * while findByValue turns a plain int back into a constant. The two mappings are kept by hand, so
 * a new constant needs both a matching SerializedName string and its own switch case.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum VideoCdnType {

    /**
     * 普通
     */
    @SerializedName("0")
    Normal(0),

    /**
     * P2P
     */
    @SerializedName("1")
    P2P(1),

    /**
     * 自营VDP
     */
    @SerializedName("2")
    OwnVDP(2),

    /**
     * 金山云P2P
     */
    @SerializedName("3")
    KsyP2P(3),

    /**
     * 云帆P2P
     */
    @SerializedName("4")
    YunFanP2P(4),

    /**
     * 阿里云P2P
     */
    @SerializedName("5")
    AliyunP2P(5),

    /**
     * 网宿P2P
     */
    @SerializedName("6")
    WangsuP2P(6),

    /**
     * 其他厂商P2P
     */
    @SerializedName("20")
    OthersP2P(20),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    VideoCdnType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static VideoCdnType findByValue(int value) {
        switch (value) {
            case 0:
                return Normal;
            case 1:
                return P2P;
            case 2:
                return OwnVDP;
            case 3:
                return KsyP2P;
            case 4:
                return YunFanP2P;
            case 5:
                return AliyunP2P;
            case 6:
                return WangsuP2P;
            // Codes 7 through 19 have no constant, so 20 is the only code above 6 that resolves;
            // findByValue(7) falls to null.
            case 20:
                return OthersP2P;
            default:
                return null;
        }
    }
}
