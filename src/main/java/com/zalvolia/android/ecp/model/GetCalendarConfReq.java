/*
 * Request that carries only the caller's CurUserInfo, which Gson writes under the key
 * request_user_info.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetCalendarConfReq implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="request_user_info")
	public CurUserInfo requestUserInfo;
}
