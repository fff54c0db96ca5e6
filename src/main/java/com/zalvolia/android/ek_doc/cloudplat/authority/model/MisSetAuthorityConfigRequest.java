/*
 * Batch request that applies several MisSetAuthorityConfig entries in one call on behalf of
 * userId, alongside the shared Base envelope.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@com.bytedance.rpc.annotation.RpcKeep
public class MisSetAuthorityConfigRequest implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName("config_list")
	public java.util.List<com.zalvolia.android.ek_doc.cloudplat.authority.model.MisSetAuthorityConfig> configList;
	/**
	 * A boxed Boolean rather than boolean, so leaving it null makes Gson, under its default
	 * settings, leave the key out entirely instead of sending false.
	 */
	@com.google.gson.annotations.SerializedName("no_msg_send")
	public java.lang.Boolean noMsgSend;
	@com.google.gson.annotations.SerializedName("user_id")
	public java.lang.String userId;
	@com.google.gson.annotations.SerializedName("Base")
	public com.zalvolia.android.ek_doc.cloudplat.authority.model.Base base;

	public MisSetAuthorityConfigRequest() {
	}

}
