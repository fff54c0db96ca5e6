/*
 * Request for one event, given by both an event id and a calendar id, plus the caller's
 * CurUserInfo. Either id reads as 0 when absent.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetEventReq implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="request_user_info")
	public CurUserInfo requestUserInfo;

	@com.google.gson.annotations.SerializedName(value="event_id")
	public long eventID;

	@com.google.gson.annotations.SerializedName(value="calendar_id")
	public long calendarID;
}
