/*
 * One user entry in an authority-setting request: id, display name, avatar link and int user type,
 * plus an optional template type code.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@com.bytedance.rpc.annotation.RpcKeep
public class SetAuthUserInfo implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName("user_id")
	public java.lang.String userId;
	@com.google.gson.annotations.SerializedName("avatar_url")
	public java.lang.String avatarURL;
	@com.google.gson.annotations.SerializedName("user_name")
	public java.lang.String userName;
	@com.google.gson.annotations.SerializedName("user_type")
	public int userType;
	/**
	 * Boxed, unlike userType, so it may be null, and Gson's default settings then leave it out of
	 * the JSON; userType is always sent, as 0 if unset.
	 */
	@com.google.gson.annotations.SerializedName("doc_template_type")
	public java.lang.Integer docTemplateType;

	public SetAuthUserInfo() {
	}

}
