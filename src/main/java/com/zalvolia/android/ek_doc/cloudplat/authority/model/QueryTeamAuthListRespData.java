package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@com.bytedance.rpc.annotation.RpcKeep
public class QueryTeamAuthListRespData implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	/**
	 * Despite the name, this is a map from string key to TeamAuthInfo, so read entries by key, not
	 * by position.
	 */
	@com.google.gson.annotations.SerializedName("auth_list")
	public java.util.Map<java.lang.String, com.zalvolia.android.ek_doc.cloudplat.authority.model.TeamAuthInfo> authList;

	public QueryTeamAuthListRespData() {
	}

}
