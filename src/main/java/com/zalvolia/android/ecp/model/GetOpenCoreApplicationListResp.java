/*
 * Response with one page of OpenCoreAppInfo, a list of OpenCoreAppCategory, a hasMore flag and a
 * BaseResp.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetOpenCoreApplicationListResp implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="app_info_list")
	public java.util.List<OpenCoreAppInfo> appInfoList;

	@com.google.gson.annotations.SerializedName(value="app_category_list")
	public java.util.List<OpenCoreAppCategory> appCategoryList;

	/**
	 * This is false when has_more is missing from the JSON, because Gson leaves the primitive at
	 * its default.
	 */
	@com.google.gson.annotations.SerializedName(value="has_more")
	public boolean hasMore;

	@com.google.gson.annotations.SerializedName(value="base_resp")
	public BaseResp baseResp;
}
