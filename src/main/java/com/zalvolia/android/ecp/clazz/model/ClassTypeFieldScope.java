/*
 * Maps the integer scope codes 1 to 4 for class type fields onto enum constants in both
 * directions. Gson reads and writes each constant as the quoted number in its SerializedName, such
 * as "3" for Virtual. getValue and findByValue convert to and from the plain int.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * 班级类型字段适用范围
 */
@RpcKeep
public enum ClassTypeFieldScope {
    /**
     * 行政班
     */
    @SerializedName("1")
    Administrative(1),
    /**
     * 可选
     */
    @SerializedName("2")
    Optional(2),
    /**
     * 虚拟班级
     */
    @SerializedName("3")
    Virtual(3),
    /**
     * 兴趣班
     */
    @SerializedName("4")
    Interest(4);

    public static ChangeQuickRedirect changeQuickRedirect;

    ClassTypeFieldScope(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Reverse of getValue, done by a fixed switch. Any code outside 1 to 4 gives null rather than
     * an exception, so callers must check the result: findByValue(5) returns null.
     */
    public static ClassTypeFieldScope findByValue(int value) {
        switch (value) {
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
}
