/*
 * Sends only the Base block, under the key "Base"; the request has no other input.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 获取用户资源存储空间信息
 */
@RpcKeep
public class GetUserStorageStatRequest implements Serializable {
	private final static long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	@SerializedName("Base")
	
	public Base base;

}
