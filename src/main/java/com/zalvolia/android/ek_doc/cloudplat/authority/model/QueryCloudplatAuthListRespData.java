package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@com.bytedance.rpc.annotation.RpcKeep
public class QueryCloudplatAuthListRespData implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	/**
	 * JSON object keys are strings, so Gson parses each one into a Long; a key "12" becomes 12L,
	 * while a non-numeric key makes decoding fail.
	 */
	@com.google.gson.annotations.SerializedName("auth_list")
	public java.util.Map<java.lang.Long, java.util.List<java.lang.Integer>> authMap;

	public QueryCloudplatAuthListRespData() {
	}

}
