/*
 * One tag record, read from snake_case keys except source, which uses its field name.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Tag implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = FieldType.class;


	/**
	 * Primitive long, so a missing tag_index reads as 0 and cannot be told apart from a real index
	 * of 0.
	 */
	@SerializedName("tag_index")
	public long tagIndex;

	/**
	 * 标签名
	 */
	@SerializedName("tag_name")
	public String tagName;

	/**
	 * 标签类型
	 */
	@SerializedName("tag_type")
	public long tagType;

	/**
	 * 标签来源
	 */
	public long source;

}
