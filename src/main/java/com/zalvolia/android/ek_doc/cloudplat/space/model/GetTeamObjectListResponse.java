/*
 * Holds the reply to a team object list call: an int status, a msg string, the payload as a
 * ListObjectResponseData, and a BaseResp block read from the key "BaseResp".
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetTeamObjectListResponse implements Serializable{
	private final static long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	public int status;
	
	public String msg;
	
	public ListObjectResponseData data;
	@SerializedName("BaseResp")
	
	public BaseResp baseResp;

}
