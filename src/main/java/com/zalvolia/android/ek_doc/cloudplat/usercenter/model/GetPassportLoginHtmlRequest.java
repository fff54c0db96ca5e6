/*
 * Request for the passport login HTML. internal_client_id and code are tagged FieldType.QUERY
 * through ExcludedField, and Base has no tag.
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
public class GetPassportLoginHtmlRequest implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	/**
	 * Boxed, so it can stay null when no client id is given.
	 */
	@ExcludedField(FieldType.QUERY)
	@SerializedName("internal_client_id")
	public Integer internalClientID;
	@ExcludedField(FieldType.QUERY)
	public String code;

	@SerializedName("Base")
	public Base base;
}
