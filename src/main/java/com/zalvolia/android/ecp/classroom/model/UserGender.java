/*
 * Enum of genders coded 1 for Male and 2 for Female, converted by SerializedName for Gson and by
 * findByValue and getValue for raw ints.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum UserGender {
    @SerializedName("1") Male(1),
    @SerializedName("2") Female(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private UserGender(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static UserGender findByValue(int value) {
        switch (value) {
        case 1:
            return Male;
        case 2:
            return Female;
        // No constant holds 0, so an unset int code of 0 maps to null here.
        default:
            return null;
        }
    }
}
