/*
 * Request for a conversation's participants, identified by its long short id together with an int
 * conversation type sent as conversation_type.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetConversationParticipantReq implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="conversation_short_id")
	public long conversationShortId;

	@com.google.gson.annotations.SerializedName(value="conversation_type")
	public int conversationType;
}
