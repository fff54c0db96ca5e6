/*
 * Response for the banner call: a map from Long banner id to BannerConfig, plus the shared
 * BaseResp status block.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetBannerConfigResp implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	/**
	 * JSON object keys are always strings, so Gson parses each key into a Long.
	 */
	@com.google.gson.annotations.SerializedName(value="banner_config_map")
	public java.util.Map<java.lang.Long, BannerConfig> bannerConfigMap;

	@com.google.gson.annotations.SerializedName(value="base_resp")
	public BaseResp baseResp;
}
