/*
 * Maps the codes 0, 1 and 2 to calendar kinds; under Gson each constant is written and read as its
 * quoted @SerializedName code, such as "2", and findByValue turns a raw int back into a constant.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum CalendarType {
    /**
     * 未知
     */
    @SerializedName("0")
    Unknown(0),
    /**
     * 个人日程
     */
    @SerializedName("1")
    Contact(1),
    /**
     * 学校日程
     */
    @SerializedName("2")
    School(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private CalendarType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code outside 0 to 2 yields null rather than Unknown, so findByValue(5) returns null and
     * callers must check for it.
     */
    public static CalendarType findByValue(int value) {
        switch(value) {
            case 0:
                return Unknown;
            case 1:
                return Contact;
            case 2:
                return School;
            default:
                return null;
        }
    }
}
