/*
 * Response to reverting an added resource. Unlike RestoreTrashResponse, status and msg come from
 * the capitalized keys "Status" and "Msg", so lowercase keys would leave them at 0 and null.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class RevertAddResourceResponse implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = FieldType.class;


	@SerializedName("Status")
	public int status;

	@SerializedName("Msg")
	public String msg;

	@SerializedName("BaseResp")
	public BaseResp baseResp;

}
