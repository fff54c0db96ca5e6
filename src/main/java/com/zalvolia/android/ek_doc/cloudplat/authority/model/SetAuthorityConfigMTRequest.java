/*
 * Request that gives one role to a list of users on one object, on behalf of userId, optionally
 * with a notice and extra string pairs. It has the same fields as SetAuthorityConfigRequest, but
 * here objectId also carries ExcludedField(FieldType.BODY), like role, users, the notice fields
 * and extra. That leaves userId and base as the only unmarked fields.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@app.rpc.invoke.annotation.RequestModel
@com.bytedance.rpc.annotation.RpcKeep
public class SetAuthorityConfigMTRequest implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName("user_id")
	public java.lang.String userId;
	@com.google.gson.annotations.SerializedName("object_id")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public java.lang.String objectId;
	/**
	 * role, users and extra have no SerializedName, so their JSON keys are the field names;
	 * renaming any of these fields changes its key.
	 */
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public int role;
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public java.util.List<com.zalvolia.android.ek_doc.cloudplat.authority.model.SetAuthUserInfo> users;
	/**
	 * A primitive boolean, so it is always present and false unless set; noticeContent is a
	 * separate string that may be null.
	 */
	@com.google.gson.annotations.SerializedName("need_send_notice")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public boolean needSendNotice;
	@com.google.gson.annotations.SerializedName("notice_content")
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public java.lang.String noticeContent;
	@app.rpc.invoke.annotation.ExcludedField(com.bytedance.rpc.serialize.FieldType.BODY)
	public java.util.Map<java.lang.String, java.lang.String> extra;
	@com.google.gson.annotations.SerializedName("Base")
	public com.zalvolia.android.ek_doc.cloudplat.authority.model.Base base;

	public SetAuthorityConfigMTRequest() {
	}

}
