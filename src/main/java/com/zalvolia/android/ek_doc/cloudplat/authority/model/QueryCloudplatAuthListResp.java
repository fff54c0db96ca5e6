/*
 * Reply to the user authority query: status, msg, the BaseResp envelope, and the result in data.
 * If the JSON has no data key the field stays null, so check it before reading the map.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@com.bytedance.rpc.annotation.RpcKeep
public class QueryCloudplatAuthListResp implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName("BaseResp")
	public com.zalvolia.android.ek_doc.cloudplat.authority.model.BaseResp baseResp;
	public int status;
	public com.zalvolia.android.ek_doc.cloudplat.authority.model.QueryCloudplatAuthListRespData data;
	public java.lang.String msg;

	public QueryCloudplatAuthListResp() {
	}

}
