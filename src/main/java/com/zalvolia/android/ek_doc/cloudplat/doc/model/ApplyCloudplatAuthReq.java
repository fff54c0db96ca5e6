/*
 * Request model for applying for access to one or more apps, with lists of app ids and reason
 * strings and a comment. All fields except base are marked ExcludedField(FieldType.BODY).
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@RequestModel
public class ApplyCloudplatAuthReq implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("Base")
	public Base base;

	/**
	 * Gson's default drops a null list but writes an empty one as [], so the two reach the server
	 * differently.
	 */
	@SerializedName("app_id")
	@ExcludedField(FieldType.BODY)
	public List<Long> appId;

	@ExcludedField(FieldType.BODY)
	public List<String> reason;

	@ExcludedField(FieldType.BODY)
	public String comment;

}
