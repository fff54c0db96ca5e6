/*
 * Names the card fields that can change, coded 0 for Unknown, 1 for the classroom name and 2 for
 * the time, and under Gson the quoted codes are the JSON values.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * 更新字段
 */
@RpcKeep
public enum ClassroomCardUpdateItem {
    @SerializedName("0")
    Unknown(0),
    /**
     * 连线名称
     */
    @SerializedName("1")
    ClassroomName(1),
    /**
     * 连线时间
     */
    @SerializedName("2")
    Time(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private ClassroomCardUpdateItem(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any code other than 0, 1 or 2, so decoding the list [1, 2, 3] one item at a
     * time gives ClassroomName, Time and null.
     */
    public static ClassroomCardUpdateItem findByValue(int value) {
        switch(value) {
            case 0:
                return Unknown;
            case 1:
                return ClassroomName;
            case 2:
                return Time;
            default:
                return null;
        }
    }
}
