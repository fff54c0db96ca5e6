/*
 * Calendar configuration response: an int view type and a BaseResp. When view_type is absent from
 * the JSON, Gson leaves viewType at 0.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetCalendarConfResp implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="view_type")
	public int viewType;

	@com.google.gson.annotations.SerializedName(value="base_resp")
	public BaseResp baseResp;
}
