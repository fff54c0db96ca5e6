/*
 * Request for an external JWT. member_info and Base have no ExcludedField tag, app-id is tagged
 * HEADER, and the other six fields are tagged BODY.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class GetExternalJwtRequest implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	/**
	 * A primitive long, so it is 0 when unset. Its key uses a hyphen, unlike the underscore keys
	 * below.
	 */
	@ExcludedField(FieldType.HEADER)
	@SerializedName("app-id")
	public long appID;

	@SerializedName("member_info")
	public MemberInfo memberInfo;
	@ExcludedField(FieldType.BODY)
	@SerializedName("user_id")
	public String userID;
	@ExcludedField(FieldType.BODY)
	@SerializedName("app_secret")
	public String appSecret;
	@ExcludedField(FieldType.BODY)
	public String product;
	@ExcludedField(FieldType.BODY)
	@SerializedName("biz_params")
	public String bizParams;
	/**
	 * A primitive int, so it is always present and 0 when unset. The expiredTime below is a boxed
	 * Integer and can be null.
	 */
	@ExcludedField(FieldType.BODY)
	@SerializedName("scenes_id")
	public int scenesID;
	@ExcludedField(FieldType.BODY)
	@SerializedName("expired_time")
	public Integer expiredTime;

	@SerializedName("Base")
	public Base base;
}
