/*
 * Reports storage figures as three long totals plus a map, and every key is in PascalCase rather
 * than snake_case.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class GetUserResourceStorageStatResponse implements Serializable {
	private final static long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	/**
	 * JSON object keys are strings, so Gson must parse each key of StorageOccupied as an Integer;
	 * a key that is not a number makes the read fail.
	 */
	@SerializedName("StorageOccupied")
	
	public Map<Integer, Long> storageOccupied;
	/**
	 * The three totals are primitive longs, so a missing key reads as 0, not null.
	 */
	@SerializedName("UsedSpace")
	
	public long usedSpace;
	@SerializedName("Available")
	
	public long available;// 剩余空间
	@SerializedName("TotalStorage")
	
	public long totalStorage;
	@SerializedName("BaseResp")
	
	public BaseResp baseResp;

}
