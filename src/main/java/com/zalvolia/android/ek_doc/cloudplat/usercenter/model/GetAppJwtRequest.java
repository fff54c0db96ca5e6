/*
 * Request for an application JWT that carries only the app id and Base.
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
public class GetAppJwtRequest implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	/**
	 * Tagged FieldType.HEADER and keyed "app-id" with a hyphen. As a primitive long it holds 0,
	 * not null, when never set.
	 */
	@ExcludedField(FieldType.HEADER)
	@SerializedName("app-id")
	public long appID;

	@SerializedName("Base")
	public Base base;
}
