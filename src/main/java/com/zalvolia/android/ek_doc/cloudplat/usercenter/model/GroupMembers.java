/*
 * One page of group members: the member list, a has_more flag and a page_token, which together let
 * a caller ask for the next page.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GroupMembers implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("group_members")
	public List<GroupMember> groupMembers;

	/**
	 * Boxed Boolean, so a missing "has_more" leaves null, and unboxing that into a boolean throws
	 * NullPointerException.
	 */
	@SerializedName("has_more")
	public Boolean hasMore;

	@SerializedName("page_token")
	public String pageToken;
}
