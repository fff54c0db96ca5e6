/*
 * Pair of storage addresses read from "main_url" and "backup_url". Either stays null if the key is
 * omitted, so check each one before use.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class StorageURL implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = FieldType.class;


	@SerializedName("main_url")
	public String mainURL;

	@SerializedName("backup_url")
	public String backupURL;

}
