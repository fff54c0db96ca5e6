/*
 * Request that binds one operator to one policy, each named by an id string and an int type code,
 * alongside the Base envelope. The four identifying fields are marked
 * ExcludedField(FieldType.BODY); base is the only field without that mark.
 * PolicyRelieveOperatorReq has the same shape.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@app.rpc.invoke.annotation.RequestModel
@com.bytedance.rpc.annotation.RpcKeep
public class PolicyBindOperatorReq implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName("policy_id")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public java.lang.String policyID;
	/**
	 * policyType and operatorType are primitives, so an unset value goes out as 0, which matches
	 * no PolicyType or OprType code.
	 */
	@com.google.gson.annotations.SerializedName("policy_type")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public int policyType;
	@com.google.gson.annotations.SerializedName("operator_id")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public java.lang.String operatorID;
	@com.google.gson.annotations.SerializedName("operator_type")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public int operatorType;
	@com.google.gson.annotations.SerializedName("Base")
	public com.zalvolia.android.ek_doc.cloudplat.authority.model.Base base;

	public PolicyBindOperatorReq() {
	}

}
