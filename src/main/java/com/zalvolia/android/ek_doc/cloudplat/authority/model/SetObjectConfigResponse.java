/*
 * Result of setting an object's config: status, msg and the BaseResp envelope. status is 0 when
 * the key is missing.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@com.bytedance.rpc.annotation.RpcKeep
public class SetObjectConfigResponse implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName("BaseResp")
	public com.zalvolia.android.ek_doc.cloudplat.authority.model.BaseResp baseResp;
	public int status;
	public java.lang.String msg;

	public SetObjectConfigResponse() {
	}

}
