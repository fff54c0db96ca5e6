/*
 * Maps container and stream formats, video, audio and GIF, to integer codes 0 through 9.
 * Declaration order matches the codes, so ordinal() equals getValue() here, though nothing
 * enforces that if constants are reordered. Gson converts through the SerializedName strings, such
 * as "9" for HLS, and findByValue through the int.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum VideoFormatType {

    /**
     * 普通文件
     */
    @SerializedName("0")
    Normal(0),

    /**
     * mp4文件
     */
    @SerializedName("1")
    MP4(1),

    /**
     * 音频格式m4a
     */
    @SerializedName("2")
    Audio_M4A(2),

    /**
     * MPD流
     */
    @SerializedName("3")
    MPD(3),

    /**
     * M3U8流
     */
    @SerializedName("4")
    M3U8(4),

    /**
     * GIF
     */
    @SerializedName("5")
    GIF(5),

    /**
     * DASH
     */
    @SerializedName("6")
    DASH(6),

    /**
     * 音频格式OGG
     */
    @SerializedName("7")
    Audio_OGG(7),

    /**
     * Fragment Mp4
     */
    @SerializedName("8")
    FMP4(8),

    /**
     * HLS
     */
    @SerializedName("9")
    HLS(9),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once by the constructor and read back by getValue; it is the number findByValue must
     * match.
     */
    private final int value;

    VideoFormatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static VideoFormatType findByValue(int value) {
        switch (value) {
            case 0:
                return Normal;
            case 1:
                return MP4;
            case 2:
                return Audio_M4A;
            case 3:
                return MPD;
            case 4:
                return M3U8;
            case 5:
                return GIF;
            case 6:
                return DASH;
            case 7:
                return Audio_OGG;
            case 8:
                return FMP4;
            case 9:
                return HLS;
            // Unmatched codes give null rather than Normal, so an unknown format stays
            // distinguishable from code 0.
            default:
                return null;
        }
    }
}
