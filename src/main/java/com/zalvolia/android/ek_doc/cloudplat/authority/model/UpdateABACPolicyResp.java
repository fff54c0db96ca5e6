/*
 * Response to the policy update, holding the BaseResp block, a status code and a message. A
 * missing status key leaves the int at 0.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateABACPolicyResp implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("BaseResp")
	public BaseResp baseResp;

	public int status;

	public String msg;

}
