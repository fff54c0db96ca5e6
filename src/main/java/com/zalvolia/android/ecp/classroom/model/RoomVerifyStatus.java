/*
 * Lists room verification outcomes with integer codes 1 to 7. Gson uses the quoted code from each
 * SerializedName as the JSON form, getValue yields the same number, and findByValue maps a number
 * back to its constant. No constant has code 0.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum RoomVerifyStatus {
    @SerializedName("1")
    Normal(1),

    @SerializedName("2")
    InvalidCode(2),

    @SerializedName("3")
    IncorrectRole(3),

    @SerializedName("4")
    TooEarly(4),

    @SerializedName("5")
    Approving(5),

    @SerializedName("6")
    RoleConfirmApproving(6),

    @SerializedName("7")
    Duplicate(7),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private RoomVerifyStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A code of 0 or anything above 7 yields null, so a zero-initialised int passed here gives
     * null rather than Normal.
     */
    public static RoomVerifyStatus findByValue(int value) {
        switch (value) {
            case 1:
                return Normal;
            case 2:
                return InvalidCode;
            case 3:
                return IncorrectRole;
            case 4:
                return TooEarly;
            case 5:
                return Approving;
            case 6:
                return RoleConfirmApproving;
            case 7:
                return Duplicate;
            default:
                return null;
        }
    }

}
