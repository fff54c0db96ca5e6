/*
 * Result of detaching an operator from a node: status, msg and the BaseResp envelope.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@com.bytedance.rpc.annotation.RpcKeep
public class RelieveNodeResp implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	public int status;
	@com.google.gson.annotations.SerializedName("BaseResp")
	public com.zalvolia.android.ek_doc.cloudplat.authority.model.BaseResp baseResp;
	public java.lang.String msg;

	public RelieveNodeResp() {
	}

}
