/*
 * Request that sets an ObjectConfig on one object on behalf of userId, with the Base envelope. As
 * in the other MT request, objectId is marked ExcludedField(FieldType.BODY) together with config,
 * so userId and base are the only unmarked fields.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@app.rpc.invoke.annotation.RequestModel
@com.bytedance.rpc.annotation.RpcKeep
public class SetObjectConfigMTRequest implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName("user_id")
	public java.lang.String userId;
	@com.google.gson.annotations.SerializedName("object_id")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public java.lang.String objectId;
	/**
	 * No SerializedName, so its key is config; every field of ObjectConfig is boxed and may be
	 * left null.
	 */
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public com.zalvolia.android.ek_doc.cloudplat.authority.model.ObjectConfig config;
	@com.google.gson.annotations.SerializedName("Base")
	public com.zalvolia.android.ek_doc.cloudplat.authority.model.Base base;

	public SetObjectConfigMTRequest() {
	}

}
