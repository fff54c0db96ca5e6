/*
 * Maps the four class scope codes 1 to 4 to enum constants. Gson reads and writes each constant as
 * the string in its SerializedName. Callers holding a raw int convert with findByValue, and
 * getValue converts back.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ClassTypeFieldScope {
    @SerializedName("1")
    Administrative(1),
    @SerializedName("2")
    Optional(2),
    @SerializedName("3")
    Virtual(3),
    @SerializedName("4")
    Interest(4);

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Any code outside 1 to 4, such as 0 or 5, returns null rather than throwing, so callers must
     * check the result before using it.
     */
    public static ClassTypeFieldScope findByValue(int iValue) {
        switch (iValue) {
            case 1:
                return Administrative;
            case 2:
                return Optional;
            case 3:
                return Virtual;
            case 4:
                return Interest;
            default:
                return null;
        }
    }

    private final int value;

    private ClassTypeFieldScope(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
