/*
 * Task cycle types with codes 0 to 3, serialized by Gson as the quoted code. getValue and
 * findByValue convert to and from the int code.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * 任务周期类型
 */
@RpcKeep
public enum CycleType {
    /**
     * 未知
     */
    @SerializedName("0")
    Unknown(0),
    /**
     * 天
     */
    @SerializedName("1")
    Day(1),
    /**
     * 星期
     */
    @SerializedName("2")
    Week(2),
    /**
     * 月
     */
    @SerializedName("3")
    Month(3);

    public static ChangeQuickRedirect changeQuickRedirect;

    CycleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Every code other than 0 to 3 returns null, and Unknown is returned only for code 0, so a
     * null check is needed: findByValue(4) is null.
     */
    public static CycleType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Day;
            case 2:
                return Week;
            case 3:
                return Month;
            default:
                return null;
        }
    }

    private final int value;
}
