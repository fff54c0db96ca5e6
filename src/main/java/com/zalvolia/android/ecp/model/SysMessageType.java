/*
 * Enumerates system message kinds by the sparse int codes 0, 5, 7, 8, 9 and 39. findByValue turns
 * an int, such as SysMessageContent.sysMessageType, into one of these constants.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum SysMessageType {
    /**
     * Each annotation string equals its constant's code, so the Gson JSON form and getValue agree;
     * for example, UserQuitGroup is "8".
     */
    @SerializedName("0")
    SysMessageTypeUnKnown(0),

    @SerializedName("5")
    UserStartGroupAndInvite(5),

    @SerializedName("7")
    UserInviteOthersJoin(7),

    @SerializedName("8")
    UserQuitGroup(8),

    @SerializedName("9")
    UserRemoveOthers(9),

    @SerializedName("39")
    UserStartGroup(39);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    SysMessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The switch covers only the six listed codes; 1 to 4, 6 and every other value return null,
     * not SysMessageTypeUnKnown.
     */
    public static SysMessageType findByValue(int value) {
        switch(value) {
            case 0:
                return SysMessageTypeUnKnown;

            case 5:
                return UserStartGroupAndInvite;

            case 7:
                return UserInviteOthersJoin;

            case 8:
                return UserQuitGroup;

            case 9:
                return UserRemoveOthers;

            case 39:
                return UserStartGroup;

            default:
                return null;
        }
    }
}
