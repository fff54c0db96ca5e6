/*
 * Aspect-ratio enum for 4:3, 16:9 and 3:4, coded 1, 2 and 3, which Gson serializes as those codes
 * in string form.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * @Description 宽高比
 */
@RpcKeep
public enum RatioType {
    /**
     * 宽高比4：3
     */
    @SerializedName("1")
    Ratio4VS3(1),
    /**
     * 宽高比16：9
     */
    @SerializedName("2")
    Ratio16VS9(2),
    /**
     * 宽高比3：4
     */
    @SerializedName("3")
    Ratio3VS4(3),
    ;
    /**
     * Numeric code, distinct from the ordinal: Ratio4VS3 has ordinal 0 but value 1.
     */
    private final int value;

    RatioType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any code other than 1, 2 and 3, such as 0 or 4.
     */
    public static RatioType findByValue(int value) {
        switch (value) {
            case 1:
                return Ratio4VS3;
            case 2:
                return Ratio16VS9;
            case 3:
                return Ratio3VS4;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
