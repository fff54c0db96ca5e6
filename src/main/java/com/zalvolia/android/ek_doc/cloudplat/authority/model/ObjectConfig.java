/*
 * Object-level settings, all boxed, so a null field can be told apart from a set value and is left
 * out of the JSON under Gson's default settings.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@com.bytedance.rpc.annotation.RpcKeep
public class ObjectConfig implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	/**
	 * The JSON key is the Java keyword public, which cannot be a field name, hence the different
	 * field name.
	 */
	@com.google.gson.annotations.SerializedName("public")
	public java.lang.Boolean mPublic;
	@com.google.gson.annotations.SerializedName("public_level")
	public java.lang.Integer publicLevel;
	public java.lang.Integer comment;
	public java.lang.Integer security;
	public java.lang.Integer admin;

	public ObjectConfig() {
	}

}
