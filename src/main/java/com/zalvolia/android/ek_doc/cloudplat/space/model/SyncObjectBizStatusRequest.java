/*
 * Request that carries a business id and status together with an object token, type, origin id and
 * two flags. Each field except base is tagged ExcludedField, and objectType and originID are the
 * only ones tagged FieldType.QUERY rather than FieldType.BODY.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;
import app.rpc.invoke.annotation.ExcludedField;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class SyncObjectBizStatusRequest implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = FieldType.class;


	@SerializedName("biz_uuid")
	@ExcludedField(FieldType.BODY)
	public String bizUUID;

	@SerializedName("biz_status")
	@ExcludedField(FieldType.BODY)
	public int bizStatus;

	@SerializedName("obj_token")
	@ExcludedField(FieldType.BODY)
	public String objToken;

	/**
	 * Boxed Integer, so with Gson's default settings a null value is left out of the output.
	 * bizStatus, bind and unique are primitives and always serialize, as 0 or false when unset.
	 */
	@SerializedName("obj_type")
	@ExcludedField(FieldType.QUERY)
	public Integer objectType;

	@ExcludedField(FieldType.BODY)
	public boolean bind;

	@ExcludedField(FieldType.BODY)
	public boolean unique;

	@SerializedName("origin_id")
	@ExcludedField(FieldType.QUERY)
	public String originID;

	@SerializedName("Base")
	public Base base;

}
