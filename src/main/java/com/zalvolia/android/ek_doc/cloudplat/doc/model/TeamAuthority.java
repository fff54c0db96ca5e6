/*
 * Enum of team authorities, each bound to an int code. The codes fall in bands 1 to 4, 10 to 13,
 * 20 to 23 and 30. Through SerializedName, Gson maps each constant to its code written as a
 * string.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum TeamAuthority {
    @SerializedName("1")
    RenameTeam(1),
    @SerializedName("2")
    PublishNotice(2),
    @SerializedName("3")
    DeleteTeam(3),
    @SerializedName("4")
    LarkNotice(4),
    @SerializedName("10")
    TransOwner(10),
    @SerializedName("11")
    ManageAdmin(11),
    @SerializedName("12")
    ManageRW(12),
    @SerializedName("13")
    ManageRO(13),
    @SerializedName("20")
    NewResource(20),
    @SerializedName("21")
    ManageMyResources(21),
    @SerializedName("22")
    ManageAllResources(22),
    @SerializedName("23")
    ViewAllResources(23),
    @SerializedName("30")
    ManageAllFolders(30),
    ;

    private final int value;

    private TeamAuthority(int value) {
        this.value = value;
    }

    /**
     * Reverse lookup by code: 12 gives ManageRW, while a gap such as 5 or 14 gives null. A new
     * constant needs its constructor value, its SerializedName string and a case here kept in
     * step, or lookups and JSON will disagree.
     */
    public static TeamAuthority findByValue(int value) {
        switch (value) {
            case 1:
                return RenameTeam;
            case 2:
                return PublishNotice;
            case 3:
                return DeleteTeam;
            case 4:
                return LarkNotice;
            case 10:
                return TransOwner;
            case 11:
                return ManageAdmin;
            case 12:
                return ManageRW;
            case 13:
                return ManageRO;
            case 20:
                return NewResource;
            case 21:
                return ManageMyResources;
            case 22:
                return ManageAllResources;
            case 23:
                return ViewAllResources;
            case 30:
                return ManageAllFolders;
            default:
                return null;
        }
    }

    /**
     * Returns the same number as the constant's SerializedName string, for example 30 for
     * ManageAllFolders.
     */
    public int getValue() {
        return this.value;
    }
}
