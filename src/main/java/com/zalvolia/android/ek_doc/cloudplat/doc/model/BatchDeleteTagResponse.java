/*
 * Response to the batch tag deletion: BaseResp plus a status that reads 0 when absent and a
 * message.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class BatchDeleteTagResponse implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("BaseResp")
	public BaseResp baseResp;

	public int status;

	public String msg;

}
