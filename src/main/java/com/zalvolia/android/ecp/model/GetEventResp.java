/*
 * Response holding one Event, keyed event under Gson's default naming, and a BaseResp status.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetEventResp implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	public Event event;

	@com.google.gson.annotations.SerializedName(value="base_resp")
	public BaseResp baseResp;
}
