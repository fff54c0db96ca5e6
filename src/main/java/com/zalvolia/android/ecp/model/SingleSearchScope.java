/*
 * Enumerates search scopes with fixed int codes 0 to 2, each readable back from its int through
 * findByValue.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum SingleSearchScope {
    /**
     * Gson writes each constant as its annotation string, for example "1" for UserName, so the
     * wire form is a quoted number equal to getValue.
     */
    @SerializedName("0")
    All(0),

    @SerializedName("1")
    UserName(1),

    @SerializedName("2")
    ChildName(2);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    SingleSearchScope(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps a code to its constant with a switch; any code outside 0 to 2, such as 3 or -1, returns
     * null, so callers must check for it.
     */
    public static SingleSearchScope findByValue(int value) {
        switch(value) {
            case 0:
                return All;

            case 1:
                return UserName;

            case 2:
                return ChildName;

            default:
                return null;
        }
    }
}
