/*
 * Enumerates the two gender codes, 1 and 2, which Gson serializes as the strings "1" and "2".
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum UserGender {
    @SerializedName(value = "1")
    Male(1),
    @SerializedName(value = "2")
    Female(2),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    UserGender(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * There is no code 0: findByValue(0), like any value besides 1 and 2, returns null.
     */
    public static UserGender findByValue(int value) {
        switch (value) {
            case 1:
                return Male;
            case 2:
                return Female;
            default:
                return null;
        }
    }
}
