/*
 * Request that names a target user by long id, which Gson writes as to_user_id. Left unset, it
 * goes out as 0.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetUserCardReq implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="to_user_id")
	public long toUserID;
}
