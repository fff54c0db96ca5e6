/*
 * Same fields as SetObjectConfigMTRequest, but only config carries ExcludedField(FieldType.BODY);
 * userId, objectId and base are all unmarked.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@app.rpc.invoke.annotation.RequestModel
@com.bytedance.rpc.annotation.RpcKeep
public class SetObjectConfigRequest implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName("user_id")
	public java.lang.String userId;
	@com.google.gson.annotations.SerializedName("object_id")
	public java.lang.String objectId;
	/**
	 * Holds the settings to apply; any ObjectConfig field left null is dropped from the JSON under
	 * Gson's default settings.
	 */
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public com.zalvolia.android.ek_doc.cloudplat.authority.model.ObjectConfig config;
	@com.google.gson.annotations.SerializedName("Base")
	public com.zalvolia.android.ek_doc.cloudplat.authority.model.Base base;

	public SetObjectConfigRequest() {
	}

}
