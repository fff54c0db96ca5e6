/*
 * One member of a group, given by display name and open id, read from the keys "member_name" and
 * "member_open_id".
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GroupMember implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("member_name")
	public String memberName;

	@SerializedName("member_open_id")
	public String memberOpenID;
}
