/*
 * Request model for homepage information. It has the same five X-EK- header-keyed fields as
 * GetFrameInfoReq, each marked ExcludedField(HEADER), and no other fields.
 */
package com.zalvolia.android.ecp.model;

@app.rpc.invoke.annotation.RequestModel
@com.bytedance.rpc.annotation.RpcKeep
public class GetHomepageInfoReq implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	/**
	 * A primitive long cannot be null, so Gson always writes this field, as 0 when unset.
	 */
	@com.google.gson.annotations.SerializedName(value="X-EK-Org-ID")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.HEADER)
	public long orgID;

	@com.google.gson.annotations.SerializedName(value="X-EK-Cloud-Individual-Version")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.HEADER)
	public boolean cloudIndividualVersion;

	@com.google.gson.annotations.SerializedName(value="X-EK-Student-ID")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.HEADER)
	public long studentID;

	@com.google.gson.annotations.SerializedName(value="X-EK-Visitor-Flag")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.HEADER)
	public long visitorFlag;

	/**
	 * This is an int, while X-EK-Visitor-Flag above is a long.
	 */
	@com.google.gson.annotations.SerializedName(value="X-EK-Member-Type")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.HEADER)
	public int memberType;
}
