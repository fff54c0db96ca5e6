/*
 * Response for the class groups call: a BaseResp status plus a list of ConversationCoreInfo
 * entries. The list stays null when core_info_list is absent.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetClassGroupsResp implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="base_resp")
	public BaseResp baseResp;

	@com.google.gson.annotations.SerializedName(value="core_info_list")
	public java.util.List<ConversationCoreInfo> coreInfoList;
}
