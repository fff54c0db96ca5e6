/*
 * Response holding one Calendar and a BaseResp.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetCalendarResp implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	/**
	 * This field has no SerializedName, so under default naming Gson uses the field name calendar
	 * as its JSON key.
	 */
	public Calendar calendar;

	@com.google.gson.annotations.SerializedName(value="base_resp")
	public BaseResp baseResp;
}
