/*
 * Request model for frame information with no body fields of its own. All five fields have X-EK-
 * header-style serialized names and carry the ExcludedField(HEADER) marker, and the class carries
 * RequestModel.
 */
package com.zalvolia.android.ecp.model;

@app.rpc.invoke.annotation.RequestModel
@com.bytedance.rpc.annotation.RpcKeep
public class GetFrameInfoReq implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="X-EK-Org-ID")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.HEADER)
	public long orgID;

	@com.google.gson.annotations.SerializedName(value="X-EK-Cloud-Individual-Version")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.HEADER)
	public boolean cloudIndividualVersion;

	@com.google.gson.annotations.SerializedName(value="X-EK-Student-ID")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.HEADER)
	public long studentID;

	/**
	 * This is declared as a long even though it is named a flag. Gson writes it as a JSON number,
	 * and 0 when unset.
	 */
	@com.google.gson.annotations.SerializedName(value="X-EK-Visitor-Flag")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.HEADER)
	public long visitorFlag;

	@com.google.gson.annotations.SerializedName(value="X-EK-Member-Type")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.HEADER)
	public int memberType;
}
