/*
 * Response returning a list of MessageBody entries under message_body_list, plus a BaseResp. Gson
 * leaves the list null if the key is absent.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetMessageContextResp implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="message_body_list")
	public java.util.List<MessageBody> messageBodyList;

	@com.google.gson.annotations.SerializedName(value="base_resp")
	public BaseResp baseResp;
}
