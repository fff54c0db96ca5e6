/*
 * Fetches external user info for a token stored under the upper-case key EM_CLOUDPLAT_USER_TOKEN,
 * which Gson matches exactly. No field here has an ExcludedField tag.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class GetExternalUserInfoRequest implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("EM_CLOUDPLAT_USER_TOKEN")
	public String userToken;

	@SerializedName("Base")
	public Base base;
}
