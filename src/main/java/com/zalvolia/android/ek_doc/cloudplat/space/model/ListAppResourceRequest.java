/*
 * Gathers the inputs for listing app resources under two ExcludedField tags: appID is tagged
 * HEADER, and page, pageSize and resourceType are tagged QUERY. All four are primitives, so an
 * unset field still holds 0 rather than null.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class ListAppResourceRequest implements Serializable {
	private final static long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	/**
	 * This key uses a hyphen, "app-id", unlike the snake_case keys used elsewhere, so keep it if
	 * the field is renamed.
	 */
	@SerializedName("app-id")
	@ExcludedField(FieldType.HEADER)
	public long appID;
	
	@ExcludedField(FieldType.QUERY)
	public long page;
	
	@SerializedName("page_size")
	@ExcludedField(FieldType.QUERY)
	public long pageSize;
	
	@SerializedName("resource_type")
	@ExcludedField(FieldType.QUERY)
	public int resourceType;
	@SerializedName("Base")
	
	public Base base;

}
