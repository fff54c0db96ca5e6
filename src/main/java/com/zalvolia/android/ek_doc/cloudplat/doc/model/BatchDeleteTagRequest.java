/*
 * Request model for deleting several tags on one object. objectId is marked
 * ExcludedField(FieldType.QUERY), and batch, the list of DeleteTagItem entries, is marked
 * ExcludedField(FieldType.BODY).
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
public class BatchDeleteTagRequest implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("Base")
	public Base base;

	@SerializedName("object_id")
	@ExcludedField(FieldType.QUERY)
	public String objectId;

	/**
	 * Unlike the other fields except base, sSOID, sent under key sso_id, has no ExcludedField
	 * marker.
	 */
	@SerializedName("sso_id")
	public String sSOID;

	@ExcludedField(FieldType.BODY)
	public List<DeleteTagItem> batch;

}
