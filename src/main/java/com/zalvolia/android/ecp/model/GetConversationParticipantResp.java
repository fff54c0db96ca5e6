/*
 * Response returning a BaseResp status and a list of ConversationParticipant entries under
 * conversation_participant_list. The list is null if that key is absent.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetConversationParticipantResp implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="base_resp")
	public BaseResp baseResp;

	@com.google.gson.annotations.SerializedName(value="conversation_participant_list")
	public java.util.List<ConversationParticipant> conversationParticipantList;
}
