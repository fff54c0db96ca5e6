/*
 * Visibility codes 0 to 3 for an event, each tied to an int and serialized by Gson under its
 * SerializedName string; Event.eventShowType keeps the raw int.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum EventShowType {
    @SerializedName("0")
    Unknown(0), 
    @SerializedName("1")
    Public(1),
    @SerializedName("2")
    ShowOnlyFreeBusy(2),
    @SerializedName("3")
    PublicWithoutRemind(3);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    EventShowType(int value) {
        this.value = value;
    }

    /**
     * Switches on the raw code: 2 gives ShowOnlyFreeBusy, and anything outside 0 to 3 gives null.
     */
    public static EventShowType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Public;
            case 2:
                return ShowOnlyFreeBusy;
            case 3:
                return PublicWithoutRemind;
            default:
                return null;
        }
    }

    /**
     * Returns the int passed to the constructor.
     */
    public int getValue() {
        return value;
    }
}
