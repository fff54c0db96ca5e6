/*
 * Paged request for open core application lists. It mixes four X-EK- header-keyed fields marked
 * ExcludedField(HEADER) with body fields for paging, a category id and a flag that asks for the
 * category list.
 */
package com.zalvolia.android.ecp.model;

@app.rpc.invoke.annotation.RequestModel
@com.bytedance.rpc.annotation.RpcKeep
public class GetOpenCoreApplicationListReq implements java.io.Serializable {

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

	@com.google.gson.annotations.SerializedName(value="X-EK-Member-Type")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.HEADER)
	public int memberType;

	/**
	 * limit and offset have no SerializedName, so Gson's default naming sends them under their
	 * field names. Left unset, both go out as 0.
	 */
	public int limit;

	public int offset;

	@com.google.gson.annotations.SerializedName(value="category_id")
	public long categoryID;

	@com.google.gson.annotations.SerializedName(value="need_category_list")
	public boolean needCategoryList;
}
