/*
 * Wraps the listing reply with status and msg, carries the results in an EGameBatch, and reads the
 * BaseResp block from "BaseResp".
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ListEGameResponse implements Serializable {
	private final static long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	
	public int status;
	
	public String msg;
	
	public EGameBatch data;
	@SerializedName("BaseResp")
	
	public BaseResp baseResp;

}
