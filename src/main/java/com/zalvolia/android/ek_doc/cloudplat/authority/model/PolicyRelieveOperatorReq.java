/*
 * Request that separates an operator from a policy, with the same fields and marks as
 * PolicyBindOperatorReq: a policy id and type code, an operator id and type code, and the Base
 * envelope. base is the only field without ExcludedField(FieldType.BODY).
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@app.rpc.invoke.annotation.RequestModel
@com.bytedance.rpc.annotation.RpcKeep
public class PolicyRelieveOperatorReq implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName("policy_id")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public java.lang.String policyID;
	/**
	 * The type codes are raw ints; PolicyType.findByValue and OprType.findByValue convert them and
	 * return null for 0 or any code they don't list.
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

	public PolicyRelieveOperatorReq() {
	}

}
