/*
 * Response with a single long calendar id and no BaseResp field, so a missing calendar_id reads as
 * 0.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetContactCalendarResp implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="calendar_id")
	public long calendarID;
}
