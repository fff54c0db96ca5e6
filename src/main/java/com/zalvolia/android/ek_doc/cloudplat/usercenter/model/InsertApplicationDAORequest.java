/*
 * Request that writes one application record, passing an AppInfo under "app_info" with the shared
 * Base block and an internal key.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class InsertApplicationDAORequest implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("app_info")
	public AppInfo appInfo;

	@SerializedName("Base")
	public Base base;

	@SerializedName("internal_key")
	public String internalKey;
}
