/*
 * Enumerates the button actions of a classroom card, coded 0 to 9, and under Gson each constant is
 * read and written as its quoted code, such as "7". getValue and findByValue convert between a
 * constant and its int code, so an int such as ClassroomCardContent's actionType can be decoded
 * here.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ClassroomCardActionType {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Join(1),
    @SerializedName("2")
    Approve(2),
    @SerializedName("3")
    SubmitJoinApprove(3),
    @SerializedName("4")
    SubmitJoinApproveAgain(4),
    @SerializedName("5")
    WatchRecord(5),
    @SerializedName("6")
    WatchReport(6),
    @SerializedName("7")
    ApproveAgree(7),
    @SerializedName("8")
    ApproveDeny(8),
    @SerializedName("9")
    SubmitJoinApproveDone(9);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private ClassroomCardActionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A plain switch over the ten codes: findByValue(8) returns ApproveDeny, while -1 or 10 fall
     * to the default and give null, so callers must handle null.
     */
    public static ClassroomCardActionType findByValue(int value) {
        switch(value) {
            case 0:
                return Unknown;
            case 1:
                return Join;
            case 2:
                return Approve;
            case 3:
                return SubmitJoinApprove;
            case 4:
                return SubmitJoinApproveAgain;
            case 5:
                return WatchRecord;
            case 6:
                return WatchReport;
            case 7:
                return ApproveAgree;
            case 8:
                return ApproveDeny;
            case 9:
                return SubmitJoinApproveDone;
            default:
                return null;
        }
    }
}
