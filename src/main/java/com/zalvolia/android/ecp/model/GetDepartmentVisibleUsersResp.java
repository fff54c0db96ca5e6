/*
 * Response with a list of UserInfo and a BaseResp. The JSON key is dep_user_list, while the Java
 * field is named deptUserList.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetDepartmentVisibleUsersResp implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="dep_user_list")
	public java.util.List<UserInfo> deptUserList;

	@com.google.gson.annotations.SerializedName(value="base_resp")
	public BaseResp baseResp;
}
