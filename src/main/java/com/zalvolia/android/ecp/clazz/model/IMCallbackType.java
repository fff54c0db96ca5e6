/*
 * Maps integer IM callback codes to enum constants and back; the only known code is 1.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum IMCallbackType {

    /**
     * Gson writes and reads this constant as the string "1", not by its Java name.
     */
    @SerializedName("1")
    ReviewBindStudent(1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private IMCallbackType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Only 1 maps to a constant. Any other code, including 0, returns null, so callers must check
     * the result.
     */
    public static IMCallbackType findByValue(int value) {
        switch (value) {
            case 1:
                return ReviewBindStudent;
            default:
                return null;
        }
    }
}
