/*
 * Request that inserts a user record linking a unique id and a numeric user id to an external
 * user, client and system type, with avatar, an extend string, the Base block and an internal key.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class InsertUserDAORequest implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("avatar_url")
	public String avatarUrl;

	@SerializedName("Base")
	public Base base;

	public String extend;

	@SerializedName("external_client_id")
	public String externalClientID;

	/**
	 * Primitive int, so an unset value goes out as 0.
	 */
	@SerializedName("external_system_type")
	public int externalSystemType;

	@SerializedName("external_user_id")
	public String externalUserID;

	@SerializedName("internal_key")
	public String internalKey;

	@SerializedName("unique_id")
	public String uniqueID;

	/**
	 * A long here, whereas other requests in this package send user_id as a String.
	 */
	@SerializedName("user_id")
	public long userID;
}
