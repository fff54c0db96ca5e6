/*
 * Maps codec kinds, video and audio alike, to integer codes 0 through 8 with no gaps. Gson uses
 * each SerializedName string, such as "7" for ByteVC1, and findByValue uses the int in value. Both
 * must agree with the constructor argument.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum VideoCodecType {

    /**
     * h264
     */
    @SerializedName("0")
    H264(0),

    @SerializedName("1")
    MByteVC1(1),

    @SerializedName("2")
    OByteVC1(2),

    /**
     * 所有都给
     */
    @SerializedName("3")
    ALL(3),

    @SerializedName("4")
    Audio_OPUS(4),

    @SerializedName("5")
    Audio_AAC(5),

    @SerializedName("6")
    Audio_MP3(6),

    @SerializedName("7")
    ByteVC1(7),

    @SerializedName("8")
    AllWithByteVC1(8),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed at construction; it is the same number findByValue switches on.
     */
    private final int value;

    VideoCodecType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static VideoCodecType findByValue(int value) {
        switch (value) {
            case 0:
                return H264;
            case 1:
                return MByteVC1;
            case 2:
                return OByteVC1;
            case 3:
                return ALL;
            case 4:
                return Audio_OPUS;
            case 5:
                return Audio_AAC;
            case 6:
                return Audio_MP3;
            case 7:
                return ByteVC1;
            case 8:
                return AllWithByteVC1;
            default:
                // Any code outside 0 to 8, negative ones included, yields null, so callers must
                // check the result before calling getValue on it.
                return null;
        }
    }
}
