/*
 * Lists two folder kinds with int codes 1 and 2, which Gson writes as the strings "1" and "2".
 * findByValue returns the constant for a known code and null for any other, such as 3.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum FldType {
    /**
     * 文档目录
     */

    @SerializedName("1")
    Document(1),
    /**
     * 附件目录
     */

    @SerializedName("2")
    Upload(2),;

    FldType(int value) {
        this.value = value;
    }

    private final int value;

    public int getValue() {
        return value;
    }

    public static FldType findByValue(int value) {
        switch (value) {
            case 1:
                return Document;
            case 2:
                return Upload;
            default:
                return null;
        }
    }
}
