/*
 * Request for an internal JWT. member_info and Base have no ExcludedField tag, while the other
 * seven fields, app_id through user_tag, are tagged BODY.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class GetInternalJwtRequest implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	/**
	 * A primitive long that holds 0 when unset. Unlike GetExternalJwtRequest, app_id here uses an
	 * underscore and a BODY tag rather than a HEADER tag.
	 */
	@ExcludedField(FieldType.BODY)
	@SerializedName("app_id")
	public long appID;

	/**
	 * Boxed here, so it may be null, whereas the external JWT request keeps scenes_id as a
	 * primitive int.
	 */
	@ExcludedField(FieldType.BODY)
	@SerializedName("scenes_id")
	public Integer scenesID;
	@ExcludedField(FieldType.BODY)
	@SerializedName("user_id")
	public String userID;
	@SerializedName("member_info")
	public MemberInfo memberInfo;
	@ExcludedField(FieldType.BODY)
	public String product;
	@ExcludedField(FieldType.BODY)
	@SerializedName("biz_params")
	public String bizParams;
	@ExcludedField(FieldType.BODY)
	@SerializedName("expired_time")
	public Integer expiredTime;
	/**
	 * A list of strings that stays null, not empty, when never set.
	 */
	@ExcludedField(FieldType.BODY)
	@SerializedName("user_tag")
	public List<String> userTag;

	@SerializedName("Base")
	public Base base;
}
