/*
 * Response returning one FrameInfo under frame_info and a BaseResp status. Each stays null when
 * its key is missing.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetFrameInfoResp implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="frame_info")
	public FrameInfo frameInfo;

	@com.google.gson.annotations.SerializedName(value="base_resp")
	public BaseResp baseResp;
}
