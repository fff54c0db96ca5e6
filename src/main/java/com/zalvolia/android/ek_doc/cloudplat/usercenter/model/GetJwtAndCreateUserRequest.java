/*
 * Combined JWT and user-creation request sent as one Gson object. None of its fields has an
 * ExcludedField tag, and the class has no RequestModel annotation, unlike the other JWT requests.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetJwtAndCreateUserRequest implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("app_id")
	public long appID;
	@SerializedName("app_secret")
	public String appSecret;
	@SerializedName("external_tenant_key")
	public String externalTenantKey;
	@SerializedName("member_info")
	public MemberInfo memberInfo;
	/**
	 * A primitive int, so 0 is written when unset. expiredTime and internalClientID below are
	 * boxed and are omitted when null.
	 */
	@SerializedName("scenes_id")
	public int scenesID;
	@SerializedName("user_id")
	public String userID;
	public String product;
	@SerializedName("biz_params")
	public String bizParams;
	@SerializedName("expired_time")
	public Integer expiredTime;
	@SerializedName("internal_client_id")
	public Integer internalClientID;

	@SerializedName("Base")
	public Base base;
}
