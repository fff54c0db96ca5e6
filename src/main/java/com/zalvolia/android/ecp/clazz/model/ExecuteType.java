/*
 * Task execution types with codes 0 to 2, sent by Gson as quoted strings. getValue and findByValue
 * handle the int form.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * 任务执行类型
 */
@RpcKeep
public enum ExecuteType {
    /**
     * 未知
     */
    @SerializedName("0")
    Unknown(0),
    /**
     * 定时
     */
    @SerializedName("1")
    Timing(1),
    /**
     * 周期
     */
    @SerializedName("2")
    Cycle(2);

    public static ChangeQuickRedirect changeQuickRedirect;

    ExecuteType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes other than 0, 1 and 2 return null, not Unknown.
     */
    public static ExecuteType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Timing;
            case 2:
                return Cycle;
            default:
                return null;
        }
    }

    private final int value;
}
