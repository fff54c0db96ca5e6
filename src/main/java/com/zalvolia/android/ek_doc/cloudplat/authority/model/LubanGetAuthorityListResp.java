/*
 * Response to an authority-list fetch, decoded with Gson: a status code and message, the shared
 * BaseResp envelope, and the payload in data, which stays null if the JSON has no data key.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public class LubanGetAuthorityListResp implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@SerializedName("BaseResp")
	public com.zalvolia.android.ek_doc.cloudplat.authority.model.BaseResp baseResp;
	/**
	 * status, data and msg have no SerializedName, so each reads the JSON key spelled like the
	 * field; a missing status decodes as 0.
	 */
	public int status;
	public com.zalvolia.android.ek_doc.cloudplat.authority.model.LubanGetAuthorityListData data;
	public java.lang.String msg;

	public LubanGetAuthorityListResp() {
	}

}
