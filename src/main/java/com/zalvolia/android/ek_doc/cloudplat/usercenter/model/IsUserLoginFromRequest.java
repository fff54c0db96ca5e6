/*
 * Sends a list of user ids and a list of app ids for a login-origin check; the reply carries a
 * UserLoginFromInputApp payload.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class IsUserLoginFromRequest implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	/**
	 * Plain String list; Gson writes it as a JSON array in the order given.
	 */
	@SerializedName("app_id_login_from")
	public List<String> appIDLoginFrom;

	@SerializedName("Base")
	public Base base;

	@SerializedName("user_ids")
	public List<String> userIDs;
}
