/*
 * Request that names one conversation by its long short id, which Gson writes under the key
 * conversation_short_id.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetConversationCoreInfoReq implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="conversation_short_id")
	public long conversationShortId;
}
