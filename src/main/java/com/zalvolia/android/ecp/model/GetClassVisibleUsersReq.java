/*
 * Request for the users visible in a class within an organization. closeVisibility is a boolean
 * flag sent as close_visibility, and it is false when unset.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetClassVisibleUsersReq implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="org_id")
	public long orgID;

	@com.google.gson.annotations.SerializedName(value="class_id")
	public long classID;

	@com.google.gson.annotations.SerializedName(value="close_visibility")
	public boolean closeVisibility;
}
