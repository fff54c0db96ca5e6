/*
 * Codes pop-up message kinds as 0 for Unknown, 1 for a join invitation and 2 for a join approval,
 * and under Gson the quoted code is the JSON value.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ClassroomPopMsgType {
    /**
     * unknown
     */
    @SerializedName("0")
    Unknown(0),
    /**
     * 邀请用户连线
     */
    @SerializedName("1")
    JoinInvite(1),
    /**
     * 申请连线审批
     */
    @SerializedName("2")
    JoinApprove(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private ClassroomPopMsgType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Only 0, 1 and 2 map to constants: findByValue(3) returns null, while findByValue(0) gives
     * Unknown.
     */
    public static ClassroomPopMsgType findByValue(int value) {
        switch(value) {
            case 0:
                return Unknown;
            case 1:
                return JoinInvite;
            case 2:
                return JoinApprove;
            default:
                return null;
        }
    }
}
