/*
 * Request that gives one role to a list of users on one object, on behalf of userId, with an
 * optional notice and extra string pairs. It differs from SetAuthorityConfigMTRequest only in the
 * marks: here objectId is unmarked along with userId and base, while role, users, the notice
 * fields and extra carry ExcludedField(FieldType.BODY).
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@app.rpc.invoke.annotation.RequestModel
@com.bytedance.rpc.annotation.RpcKeep
public class SetAuthorityConfigRequest implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName("object_id")
	public java.lang.String objectId;
	@com.google.gson.annotations.SerializedName("user_id")
	public java.lang.String userId;
	/**
	 * role, users and extra have no SerializedName, so the field names are their JSON keys; role
	 * is an int and goes out as 0 when unset.
	 */
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public int role;
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public java.util.List<com.zalvolia.android.ek_doc.cloudplat.authority.model.SetAuthUserInfo> users;
	@com.google.gson.annotations.SerializedName("need_send_notice")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public boolean needSendNotice;
	@com.google.gson.annotations.SerializedName("notice_content")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public java.lang.String noticeContent;
	/**
	 * A free-form string map; under Gson's defaults a null map is left out, while an empty one is
	 * sent as an empty object.
	 */
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public java.util.Map<java.lang.String, java.lang.String> extra;
	@com.google.gson.annotations.SerializedName("Base")
	public com.zalvolia.android.ek_doc.cloudplat.authority.model.Base base;

	public SetAuthorityConfigRequest() {
	}

}
