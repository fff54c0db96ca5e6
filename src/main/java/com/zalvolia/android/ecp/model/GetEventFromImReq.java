/*
 * Request that fetches one event by its long id, sent with the caller's CurUserInfo under event_id
 * and request_user_info.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetEventFromImReq implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="event_id")
	public long eventID;

	@com.google.gson.annotations.SerializedName(value="request_user_info")
	public CurUserInfo requestUserInfo;
}
