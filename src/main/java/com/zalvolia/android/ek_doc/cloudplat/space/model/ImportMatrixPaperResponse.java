/*
 * Reports only an outcome through status, msg and the BaseResp block, with no data field.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ImportMatrixPaperResponse implements Serializable {
	private final static long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	
	public int status;
	
	public String msg;
	@SerializedName("BaseResp")
	
	public BaseResp baseResp;

}
