/*
 * Kinds of calendar message, each with a fixed int code from 0 to 6 that getValue returns and
 * findByValue reverses.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum CalendarMsgType {
    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    EventInvite(1),

    @SerializedName("2")
    EventUpdate(2),

    @SerializedName("3")
    EventCancel(3),

    @SerializedName("5")
    EventShare(5),

    @SerializedName("6")
    EventBegin(6),

    /**
     * Declared last yet coded 4, so ordinal() gives 6 while getValue() gives 4; likewise
     * EventShare and EventBegin have ordinals 4 and 5 but codes 5 and 6, so go by the code, not
     * the ordinal.
     */
    @SerializedName("4")
    CalendarSetEditor(4);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    CalendarMsgType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Switches on the code, not on declaration order, so 4 returns CalendarSetEditor; codes
     * outside 0 to 6 return null.
     */
    public static CalendarMsgType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;

            case 1:
                return EventInvite;

            case 2:
                return EventUpdate;

            case 3:
                return EventCancel;

            case 4:
                return CalendarSetEditor;

            case 5:
                return EventShare;

            case 6:
                return EventBegin;

            default:
                return null;
        }
    }
}
