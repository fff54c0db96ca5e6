/*
 * Response holding a list of DownloadInfo under the capitalized key DownloadInfos, next to the
 * snake_case base_resp status block.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetDownloadInfoResponse implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="DownloadInfos")
	public java.util.List<DownloadInfo> downloadInfos;

	@com.google.gson.annotations.SerializedName(value="base_resp")
	public BaseResp baseResp;
}
