/*
 * Common request header sent under the key Base. It has capitalized keys for log id, caller,
 * address and client, a TrafficEnv block and a free-form Extra map of string pairs, and any of
 * these may be left null.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class Base implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("LogID")
	public String logID;

	@SerializedName("Caller")
	public String caller;

	@SerializedName("Addr")
	public String addr;

	@SerializedName("Client")
	public String client;

	@SerializedName("TrafficEnv")
	public TrafficEnv trafficEnv;

	@SerializedName("Extra")
	public Map<String, String> extra;

}
