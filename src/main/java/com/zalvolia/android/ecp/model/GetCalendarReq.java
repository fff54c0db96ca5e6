/*
 * Request for one calendar, identified by calendarID and sent with the caller's CurUserInfo. Under
 * Gson, an absent calendar_id reads back as 0.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetCalendarReq implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="request_user_info")
	public CurUserInfo requestUserInfo;

	@com.google.gson.annotations.SerializedName(value="calendar_id")
	public long calendarID;
}
