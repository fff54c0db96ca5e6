/*
 * Response for search records: a BaseResp status and a list of keyword strings read from
 * keyword_list. The list is null when that key is absent.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetSearchRecordResp implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="base_resp")
	public BaseResp baseResp;

	@com.google.gson.annotations.SerializedName(value="keyword_list")
	public java.util.List<java.lang.String> keywordList;
}
