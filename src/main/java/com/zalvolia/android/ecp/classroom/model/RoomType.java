/*
 * Maps room kinds to integer codes 0 to 2. Gson reads and writes each constant as the quoted code
 * in its SerializedName, which is the same number getValue returns. findByValue turns a raw
 * integer back into a constant.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum RoomType {
    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    OnlineRoom(1),

    @SerializedName("2")
    BlackboardRoom(2),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private RoomType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code outside 0 to 2 yields null, so callers must check the result before using it.
     */
    public static RoomType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return OnlineRoom;
            case 2:
                return BlackboardRoom;
            default:
                return null;
        }
    }

}
