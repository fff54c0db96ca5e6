/*
 * Outcome of syncing a business status. baseResp comes from "BaseResp", and status and msg from
 * their lowercase field names, in the same shape as RestoreTrashResponse.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SyncObjectBizStatusResponse implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = FieldType.class;


	@SerializedName("BaseResp")
	public BaseResp baseResp;

	public int status;

	public String msg;

}
