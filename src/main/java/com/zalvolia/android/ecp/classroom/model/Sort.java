/*
 * Gives sort direction codes: 1 and 2. Gson writes the quoted SerializedName code, and getValue
 * with findByValue convert between constant and int.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Sort {
    @SerializedName("1")
    Asc(1),

    @SerializedName("2")
    Desc(2),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private Sort(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any value other than 1 or 2, including the int default 0, returns null.
     */
    public static Sort findByValue(int value) {
        switch (value) {
            case 1:
                return Asc;
            case 2:
                return Desc;
            default:
                return null;
        }
    }

}
