/*
 * Request to detach an operator from a node, with the node named by id and the operator by id and
 * int type code, alongside the Base envelope. base is the only field without the ExcludedField
 * mark.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@app.rpc.invoke.annotation.RequestModel
@com.bytedance.rpc.annotation.RpcKeep
public class RelieveNodeReq implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName("node_id")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public java.lang.String nodeID;
	@com.google.gson.annotations.SerializedName("operator_id")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public java.lang.String operatorID;
	/**
	 * A primitive int, so leaving it unset sends 0, which OprType.findByValue maps to null.
	 */
	@com.google.gson.annotations.SerializedName("operator_type")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public int operatorType;
	@com.google.gson.annotations.SerializedName("Base")
	public com.zalvolia.android.ek_doc.cloudplat.authority.model.Base base;

	public RelieveNodeReq() {
	}

}
