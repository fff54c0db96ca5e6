/*
 * Response holding one HomepageInfo under homepage_info, plus the BaseResp status block.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetHomepageInfoResp implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="homepage_info")
	public HomepageInfo homepageInfo;

	@com.google.gson.annotations.SerializedName(value="base_resp")
	public BaseResp baseResp;
}
