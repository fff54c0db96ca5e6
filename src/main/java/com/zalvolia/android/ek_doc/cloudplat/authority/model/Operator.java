/*
 * Names an operator by id string and int type code; operatorType decodes as 0 if the key is
 * absent, and OprType.findByValue(0) returns null.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@com.bytedance.rpc.annotation.RpcKeep
public class Operator implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName("operator_id")
	public java.lang.String operatorId;
	@com.google.gson.annotations.SerializedName("operator_type")
	public int operatorType;

	public Operator() {
	}

}
