/*
 * Repeat type codes 0 to 2, which Gson serializes as their code strings; Event.eventRepeatType
 * holds the raw int.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum EventRepeatType {
    @SerializedName("0")
    Unknown(0), 
    @SerializedName("1")
    Simple(1), 
    @SerializedName("2")
    AllDay(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    EventRepeatType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any code it does not list, e.g. 3 or -1.
     */
    public static EventRepeatType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Simple;
            case 2:
                return AllDay;
            default:
                return null;
        }
    }

    /**
     * Gives the constructor's code, e.g. AllDay yields 2.
     */
    public int getValue() {
        return value;
    }
}
