/*
 * Response pairing one ConversationCoreInfo with a BaseResp. Either one stays null when its key is
 * missing from the JSON.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetConversationCoreInfoResp implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="conversation_core_info")
	public ConversationCoreInfo conversationCoreInfo;

	@com.google.gson.annotations.SerializedName(value="base_resp")
	public BaseResp baseResp;
}
