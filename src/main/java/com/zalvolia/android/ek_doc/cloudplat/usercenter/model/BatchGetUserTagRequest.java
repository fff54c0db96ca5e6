/*
 * Request model for a user's tags, giving a user id, a list of tag names and the shared Base
 * block.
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
public class BatchGetUserTagRequest implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public BatchGetUserTagRequest() {
	}

	/**
	 * Tagged with FieldType.BODY through ExcludedField, and it has no SerializedName, so its key
	 * is the field name tags.
	 */
	@ExcludedField(value = FieldType.BODY)
	public List<String> tags;

	@SerializedName(value = "user_id")
	public String userID;

	@SerializedName(value = "Base")
	public Base base;

}
