/*
 * Request model that exchanges an app id and an app secret for an app token, alongside the shared
 * Base block.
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
public class CreateAppTokenRequest implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public CreateAppTokenRequest() {
	}

	@SerializedName(value = "Base")
	public Base base;

	/**
	 * appID and appSecret both carry ExcludedField with FieldType.BODY; appID is a primitive long,
	 * so an unset id is 0, not null.
	 */
	@ExcludedField(value = FieldType.BODY)
	@SerializedName(value = "app_id")
	public long appID;

	@ExcludedField(value = FieldType.BODY)
	@SerializedName(value = "app_secret")
	public String appSecret;

}
