/*
 * Returns the metadata in data as a single String rather than a typed object, alongside status,
 * msg and a BaseResp block read from "BaseResp".
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetVideoMetaResponse implements Serializable {
	private final static long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	public int status;
	
	public String msg;
	
	public String data;
	@SerializedName("BaseResp")
	
	public BaseResp baseResp;

}
