/*
 * Maps start timing to codes 1 and 2. Gson uses the quoted SerializedName code, and getValue and
 * findByValue convert between constant and int.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum StartType {
    @SerializedName("1")
    Now(1),

    @SerializedName("2")
    Future(2),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private StartType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for 0 and for every other code but 1 or 2.
     */
    public static StartType findByValue(int value) {
        switch (value) {
            case 1:
                return Now;
            case 2:
                return Future;
            default:
                return null;
        }
    }

}
