/*
 * Request that sends only the caller's CurUserInfo, under request_user_info, for the contact
 * calendar lookup.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetContactCalendarReq implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="request_user_info")
	public CurUserInfo requestUserInfo;
}
