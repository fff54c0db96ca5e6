/*
 * Request model for restoring from trash. It holds a token and a source team id, both tagged
 * ExcludedField with FieldType.BODY, plus a Base block under the JSON key "Base".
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
public class RestoreTrashRequest implements Serializable {

	/**
	 * Fixed at 0 for Java serialization; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = FieldType.class;


	@ExcludedField(FieldType.BODY)
	public String token;

	@SerializedName("src_team_id")
	@ExcludedField(FieldType.BODY)
	public String srcTeamID;

	@SerializedName("Base")
	public Base base;

}
