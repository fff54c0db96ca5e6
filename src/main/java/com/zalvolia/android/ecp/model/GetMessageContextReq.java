/*
 * Request for the context around one message. It identifies the message by server message id,
 * conversation short id, int conversation type and a long message index. All four use capitalized
 * JSON keys.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetMessageContextReq implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="ServerMessageId")
	public long serverMessageId;

	@com.google.gson.annotations.SerializedName(value="ConversationType")
	public int conversationType;

	@com.google.gson.annotations.SerializedName(value="ConversationShortId")
	public long conversationShortId;

	@com.google.gson.annotations.SerializedName(value="MessageIndex")
	public long messageIndex;
}
