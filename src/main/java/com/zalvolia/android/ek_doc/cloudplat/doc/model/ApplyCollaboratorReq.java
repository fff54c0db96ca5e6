/*
 * Request model for asking to collaborate on an object, named by object_type and object_id, with
 * optional url_params, approval way, comment and role. All fields except base carry
 * ExcludedField(FieldType.BODY).
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class ApplyCollaboratorReq implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("Base")
	public Base base;

	@SerializedName("object_type")
	@ExcludedField(FieldType.BODY)
	public int objectType;

	@SerializedName("object_id")
	@ExcludedField(FieldType.BODY)
	public String objectID;

	@SerializedName("url_params")
	@ExcludedField(FieldType.BODY)
	public String uRLParams;

	/**
	 * approveWay is a boxed raw integer, not an enum, so null leaves it out under Gson's default.
	 * objectType, a primitive int, is always written, even as 0.
	 */
	@SerializedName("approve_way")
	@ExcludedField(FieldType.BODY)
	public Integer approveWay;

	@ExcludedField(FieldType.BODY)
	public String comment;

	@ExcludedField(FieldType.BODY)
	public String role;

}
