/*
 * Request model for updating a node, found by app_id and id, with a new auth_list, comment and
 * status. All fields except base carry the same ExcludedField(FieldType.BODY) marker.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@RequestModel
public class UpdateNodeReq implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("Base")
	public Base base;

	/**
	 * appID is a boxed Long, so it can stay null, and Gson's default then leaves it out of the
	 * JSON instead of sending 0.
	 */
	@SerializedName("app_id")
	@ExcludedField(FieldType.BODY)
	public Long appID;

	@SerializedName("id")
	@ExcludedField(FieldType.BODY)
	public String iD;

	@SerializedName("auth_list")
	@ExcludedField(FieldType.BODY)
	public List<Integer> authList;

	@ExcludedField(FieldType.BODY)
	public String comment;

	@ExcludedField(FieldType.BODY)
	public Integer status;

}
