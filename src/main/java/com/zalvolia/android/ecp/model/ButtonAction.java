/*
 * Button behaviours coded 1 and 2, with no constant for code 0.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ButtonAction {
    @SerializedName("1")
    ButtonJump(1),

    @SerializedName("2")
    ButtonPost(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    ButtonAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Only 1 and 2 resolve; 0, the value an unset int field holds, returns null just as any other
     * unlisted code does.
     */
    public static ButtonAction findByValue(int value) {
        switch (value) {
            case 1:
                return ButtonJump;

            case 2:
                return ButtonPost;

            default:
                return null;
        }
    }
}
