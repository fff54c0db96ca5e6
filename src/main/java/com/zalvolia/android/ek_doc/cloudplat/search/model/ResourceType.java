/*
 * Ties Item, Slice and Word to codes 1, 2 and 3; findByValue reverses this and returns null for
 * any other code, such as 4.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ResourceType {

    /**
     * Gson reads and writes this constant as the JSON string "1", not the number.
     */
    @SerializedName("1")
    Item(1),

    @SerializedName("2")
    Slice(2),

    @SerializedName("3")
    Word(3),
    ;

    private final int value;

    ResourceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static ResourceType findByValue(int value) {
        switch (value) {
            case 1:
                return Item;
            case 2:
                return Slice;
            case 3:
                return Word;
            default:
                return null;
        }
    }
}
