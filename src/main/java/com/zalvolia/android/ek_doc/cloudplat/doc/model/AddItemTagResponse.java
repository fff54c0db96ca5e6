/*
 * Response to adding a tag. Besides BaseResp, status and msg, it returns the resulting ItemTag in
 * data, which stays null when the key is absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AddItemTagResponse implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("BaseResp")
	public BaseResp baseResp;

	public ItemTag data;

	public int status;

	public String msg;

}
