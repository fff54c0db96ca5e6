/*
 * Business status enumeration with one constant, Publish, holding the integer 1.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * 枚举实体
 */
@RpcKeep
public enum BizStatus {
    /**
     * Gson writes and reads Publish as the string 1 rather than its constant name.
     */
    @com.google.gson.annotations.SerializedName("1")

    /**
     * 发布态
     */
    Publish(1),
    ;
    
    private final int value;
    
    BizStatus(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }
    
    /**
     * Maps an integer back to its constant: 1 gives Publish, and any other value, such as 0 or 2,
     * gives null.
     */
    public static BizStatus findByValue(int value) {
        switch (value) {
            case 1:
                return Publish;
            default:
                return null;
        }
    }
}
