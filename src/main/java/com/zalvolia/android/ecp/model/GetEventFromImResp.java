/*
 * Response with one Event and a BaseResp. The event field has no SerializedName, so Gson's default
 * key for it is event.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetEventFromImResp implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	public Event event;

	@com.google.gson.annotations.SerializedName(value="base_resp")
	public BaseResp baseResp;
}
