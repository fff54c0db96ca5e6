/*
 * Gathers a URL, an operation type, a list of parameter values, the Base block and an old key into
 * one request. Only url keeps its Java name as its key; the other fields map to snake_case keys or
 * to "Base".
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ImageConfigByTemplateReq implements Serializable {
	private final static long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	
	public String url;
	@SerializedName("oper_type")
	
	public String operType;
	/**
	 * paramValues is a List, so its order is kept in the JSON array.
	 */
	@SerializedName("param_values")
	
	public List<String> paramValues;
	@SerializedName("Base")
	
	public Base base;
	@SerializedName("old_tos_key")
	
	public String oldTosKey;

}
