/*
 * Response model for the restore-trash call. Gson fills baseResp from the "BaseResp" key and
 * status and msg from keys named after the fields; a missing status stays 0.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class RestoreTrashResponse implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = FieldType.class;


	@SerializedName("BaseResp")
	public BaseResp baseResp;

	public int status;

	public String msg;

}
