/*
 * Request for authority info on several teams, listed by string id, on behalf of one user, with
 * the Base envelope. The answer comes back as a string-keyed map in QueryTeamAuthListRespData.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@com.bytedance.rpc.annotation.RpcKeep
public class QueryTeamAuthListReq implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName("team_list")
	public java.util.List<java.lang.String> teamList;
	@com.google.gson.annotations.SerializedName("user_id")
	public java.lang.String userId;
	@com.google.gson.annotations.SerializedName("Base")
	public com.zalvolia.android.ek_doc.cloudplat.authority.model.Base base;

	public QueryTeamAuthListReq() {
	}

}
