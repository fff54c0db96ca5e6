/*
 * Request for one user's authority list, naming the user by userId, with the shared Base envelope.
 * QueryCloudplatAuthListResp carries the answer, with the result map held in its data.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@com.bytedance.rpc.annotation.RpcKeep
public class QueryCloudplatAuthListReq implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName("user_id")
	public java.lang.String userId;
	@com.google.gson.annotations.SerializedName("Base")
	public com.zalvolia.android.ek_doc.cloudplat.authority.model.Base base;

	public QueryCloudplatAuthListReq() {
	}

}
