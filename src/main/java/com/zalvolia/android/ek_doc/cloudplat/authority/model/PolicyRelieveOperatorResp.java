/*
 * Result of separating an operator from a policy: status, msg and the BaseResp envelope. status is
 * 0 when the key is absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@com.bytedance.rpc.annotation.RpcKeep
public class PolicyRelieveOperatorResp implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	public int status;
	@com.google.gson.annotations.SerializedName("BaseResp")
	public com.zalvolia.android.ek_doc.cloudplat.authority.model.BaseResp baseResp;
	public java.lang.String msg;

	public PolicyRelieveOperatorResp() {
	}

}
