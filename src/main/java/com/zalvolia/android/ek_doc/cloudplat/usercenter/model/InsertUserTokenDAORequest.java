/*
 * Request to store a token for a user id with an expires_in value; InsertUserTokenDAOResponse
 * carries a user_token back.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class InsertUserTokenDAORequest implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("Base")
	public Base base;

	/**
	 * Primitive int, so an unset value is sent as 0.
	 */
	@SerializedName("expires_in")
	public int expiresIn;

	@SerializedName("internal_key")
	public String internalKey;

	@SerializedName("user_id")
	public String userID;
}
