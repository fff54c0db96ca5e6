/*
 * Request for the users visible in a department of an organization, with an int member role and a
 * boolean disableVisible flag. Unset primitive fields go out as 0 or false.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetDepartmentVisibleUsersReq implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="org_id")
	public long orgID;

	@com.google.gson.annotations.SerializedName(value="dept_id")
	public long deptID;

	@com.google.gson.annotations.SerializedName(value="member_role")
	public int memberRole;

	@com.google.gson.annotations.SerializedName(value="disable_visible")
	public boolean disableVisible;
}
