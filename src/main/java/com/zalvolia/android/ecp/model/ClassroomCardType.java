/*
 * Enumerates the thirteen classroom card kinds, coded 0 to 12 in one unbroken run, and each
 * constant carries that code both as its JSON form under Gson, such as "10" for RoomDelete, and as
 * the int returned by getValue. Adding a kind needs three matching edits: a new constant with its
 * @SerializedName, its constructor argument, and a case in findByValue.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ClassroomCardType {
    @SerializedName("0")
    Unknown(0),
    /**
     * 邀请连线
     */
    @SerializedName("1")
    InviteOutRoom(1),
    /**
     * 留在连线页面
     */
    @SerializedName("2")
    InviteInRoom(2),
    /**
     * 即将开始
     */
    @SerializedName("3")
    StartSoon(3),
    /**
     * 分享准备连线
     */
    @SerializedName("4")
    ShareInvite(4),
    /**
     * 申请连线
     */
    @SerializedName("5")
    JoinApprove(5),
    /**
     * 同意上麦
     */
    @SerializedName("6")
    JoinApproveAgree(6),
    /**
     * 拒绝上麦
     */
    @SerializedName("7")
    JoinApproveDeny(7),
    /**
     * 用户被移除
     */
    @SerializedName("8")
    UserRemove(8),
    /**
     * 房间更新广播
     */
    @SerializedName("9")
    RoomUpdate(9),
    /**
     * 房间销毁
     */
    @SerializedName("10")
    RoomDelete(10),
    /**
     * 录制完成
     */
    @SerializedName("11")
    RecordComplete(11),
    /**
     * 报表生成完成
     */
    @SerializedName("12")
    ReportComplete(12);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private ClassroomCardType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Uses an explicit switch rather than values() or ordinal, so the codes need not follow
     * declaration order; any code below 0 or above 12 returns null.
     */
    public static ClassroomCardType findByValue(int value) {
        switch(value) {
            case 0:
                return Unknown;
            case 1:
                return InviteOutRoom;
            case 2:
                return InviteInRoom;
            case 3:
                return StartSoon;
            case 4:
                return ShareInvite;
            case 5:
                return JoinApprove;
            case 6:
                return JoinApproveAgree;
            case 7:
                return JoinApproveDeny;
            case 8:
                return UserRemove;
            case 9:
                return RoomUpdate;
            case 10:
                return RoomDelete;
            case 11:
                return RecordComplete;
            case 12:
                return ReportComplete;
            default:
                return null;
        }
    }
}
