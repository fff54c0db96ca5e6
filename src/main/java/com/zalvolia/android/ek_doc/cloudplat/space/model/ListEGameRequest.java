/*
 * Holds filters and paging values for listing EGame items. Every instance field except base is
 * tagged ExcludedField(FieldType.BODY), and none is a primitive, so any of them can be left null.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class ListEGameRequest implements Serializable {
	private final static long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	/**
	 * appID is a boxed Long here, unlike the primitive long appID in ListAppResourceRequest, so it
	 * can stay null.
	 */
	@SerializedName("app_id")
	@ExcludedField(FieldType.BODY)
	public Long appID;
	
	@SerializedName("game_query")
	@ExcludedField(FieldType.BODY)
	public String gameQuery;
	
	@ExcludedField(FieldType.BODY)
	public String updater;
	
	@ExcludedField(FieldType.BODY)
	public Long offset;
	
	@ExcludedField(FieldType.BODY)
	public Long limit;
	
	/**
	 * statusList can carry several Integer codes in one request, written under "status_list".
	 */
	@SerializedName("status_list")
	@ExcludedField(FieldType.BODY)
	public List<Integer> statusList;
	@SerializedName("Base")
	
	public Base base;

}
