/*
 * Team permissions, each tied to a fixed int code. Gson serializes a constant as its
 * SerializedName string, and findByValue turns a numeric code back into a constant. Codes come in
 * separate runs (1–4, 10–13, 20–23 and 30), and each constant appears both in the declarations and
 * in the switch, so a new constant needs an entry in both places.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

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
	ManageAllFolders(30);

	private final int value;

    TeamAuthority(final int newValue) {
        value = newValue;
    }

    public int getValue() { return value; }

    /**
     * A code between existing runs, such as 5 or 14, is not listed and returns null, just like a
     * negative or very large value.
     */
    public static TeamAuthority findByValue(int value) { 
        switch (value) {
            case 1:  return RenameTeam;
            case 2:  return PublishNotice;
            case 3:  return DeleteTeam;
            case 4:  return LarkNotice;
            case 10:  return TransOwner;
            case 11:  return ManageAdmin;
            case 12:  return ManageRW;
            case 13:  return ManageRO;
            case 20:  return NewResource;
            case 21:  return ManageMyResources;
            case 22:  return ManageAllResources;
            case 23:  return ViewAllResources;
            case 30:  return ManageAllFolders;
            default:  return null;
        }
    }
}
