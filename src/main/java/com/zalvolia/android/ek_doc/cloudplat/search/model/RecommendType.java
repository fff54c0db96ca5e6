/*
 * Ties each constant to an int code; findByValue maps 1 to ByPoint, 2 to ByItem and any other
 * code, such as 0, to null.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum RecommendType {

    /**
     * Gson writes this constant as the string "1", while getValue returns the int 1.
     */
    @SerializedName("1")
    ByPoint(1),

    @SerializedName("2")
    ByItem(2),
    ;

    private final int value;

    RecommendType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static RecommendType findByValue(int value) {
        switch (value) {
            case 1:
                return ByPoint;
            case 2:
                return ByItem;
            default:
                return null;
        }
    }
}
