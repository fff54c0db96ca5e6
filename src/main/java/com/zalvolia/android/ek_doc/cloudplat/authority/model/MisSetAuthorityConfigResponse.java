/*
 * Reply to the batch authority update: a status code, a message and the BaseResp envelope.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@com.bytedance.rpc.annotation.RpcKeep
public class MisSetAuthorityConfigResponse implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName("BaseResp")
	public com.zalvolia.android.ek_doc.cloudplat.authority.model.BaseResp baseResp;
	/**
	 * Unlike the sibling responses, these keys are capitalised "Status" and "Msg"; a lower-case
	 * "status" in the JSON would not bind, and status would stay 0.
	 */
	@com.google.gson.annotations.SerializedName("Status")
	public int status;
	@com.google.gson.annotations.SerializedName("Msg")
	public java.lang.String msg;

	public MisSetAuthorityConfigResponse() {
	}

}
