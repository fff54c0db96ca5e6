/*
 * Response to the node update: the BaseResp block plus status and msg, with status reading 0 when
 * absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateNodeResp implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("BaseResp")
	public BaseResp baseResp;

	public int status;

	public String msg;

}
