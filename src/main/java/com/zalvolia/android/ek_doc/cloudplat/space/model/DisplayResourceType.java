/*
 * Lists six display categories of resources, each tied to an int code from 1 to 6. Through
 * SerializedName, Gson writes each constant as the string form of its code, and findByValue turns
 * an int code back into its constant.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum DisplayResourceType {
    /**
     * 讲义
     */

    @SerializedName("1")
    Handout(1),
    /**
     * 文档
     */

    @SerializedName("2")
    Doc(2),
    /**
     * 图片
     */

    @SerializedName("3")
    Image(3),
    /**
     * 音频
     */

    @SerializedName("4")
    Audio(4),
    /**
     * 视频
     */

    @SerializedName("5")
    Video(5),
    /**
     * 其他
     */

    @SerializedName("6")
    Other(6),;

    private final int value;

    DisplayResourceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Switches from a code to a constant; any code outside 1 to 6, such as 0 or 7, gives null, so
     * callers must check the result before use.
     */
    public static DisplayResourceType findByValue(int value) {
        switch (value) {
            case 1:
                return Handout;
            case 2:
                return Doc;
            case 3:
                return Image;
            case 4:
                return Audio;
            case 5:
                return Video;
            case 6:
                return Other;
            default:
                return null;
        }
    }
}
