/*
 * Task confirmation actions with codes 0 to 2. Gson carries each constant as its quoted code
 * string, and code goes through getValue and findByValue for the int form.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * 任务确认动作
 */
@RpcKeep
public enum ConfirmAction {
    /**
     * 未知
     */
    @SerializedName("0")
    Unknown(0),
    /**
     * 查看
     */
    @SerializedName("1")
    Read(1),
    /**
     * 点击
     */
    @SerializedName("2")
    Click(2);

    public static ChangeQuickRedirect changeQuickRedirect;

    ConfirmAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null, not Unknown, for any code other than 0, 1 or 2. Unknown comes back only for an
     * explicit 0.
     */
    public static ConfirmAction findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Read;
            case 2:
                return Click;
            default:
                return null;
        }
    }

    private final int value;
}
