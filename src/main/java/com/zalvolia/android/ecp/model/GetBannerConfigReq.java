/*
 * Request model for the banner configuration call. It pairs a list of banner ids with four fields
 * that use X-EK- header-style names and carry the ExcludedField(HEADER) marker. Gson reads and
 * writes each field under the name given in its SerializedName.
 */
package com.zalvolia.android.ecp.model;

@app.rpc.invoke.annotation.RequestModel
@com.bytedance.rpc.annotation.RpcKeep
public class GetBannerConfigReq implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	/**
	 * By Gson's default, a null list is left out of the JSON, while an empty list is written as
	 * [].
	 */
	@com.google.gson.annotations.SerializedName(value="banner_id_list")
	public java.util.List<java.lang.Long> bannerIDList;

	@com.google.gson.annotations.SerializedName(value="X-EK-Org-ID")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.HEADER)
	public long orgID;

	@com.google.gson.annotations.SerializedName(value="X-EK-Cloud-Individual-Version")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.HEADER)
	public boolean cloudIndividualVersion;

	@com.google.gson.annotations.SerializedName(value="X-EK-Student-ID")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.HEADER)
	public long studentID;

	@com.google.gson.annotations.SerializedName(value="X-EK-Member-Type")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.HEADER)
	public int memberType;
}
