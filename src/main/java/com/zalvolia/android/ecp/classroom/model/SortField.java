/*
 * Enumerates sort keys with codes 1 to 6. Gson writes each constant as the quoted code from its
 * SerializedName, getValue returns the same number, and findByValue maps a number back to its
 * constant.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum SortField {
    /**
     * This constant shares its name with the RoomUser class in the same package, so inside this
     * enum an unqualified RoomUser means the constant.
     */
    @SerializedName("1")
    RoomUser(1),

    @SerializedName("2")
    LiveUserDuration(2),

    @SerializedName("3")
    VoteSubmitCnt(3),

    @SerializedName("4")
    VoteRightRate(4),

    @SerializedName("5")
    AwarsLikeCnt(5),

    @SerializedName("6")
    AwardTrophyCnt(6),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private SortField(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes 0 and above 6 return null.
     */
    public static SortField findByValue(int value) {
        switch (value) {
            case 1:
                return RoomUser;
            case 2:
                return LiveUserDuration;
            case 3:
                return VoteSubmitCnt;
            case 4:
                return VoteRightRate;
            case 5:
                return AwarsLikeCnt;
            case 6:
                return AwardTrophyCnt;
            default:
                return null;
        }
    }

}
