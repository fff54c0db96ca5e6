/*
 * Common block nested under the Base key in many request models here. It carries the client,
 * caller, address, log id, traffic environment and a free-form string map.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class Base implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public Base() {
	}

	@SerializedName(value = "Client")
	public String client;

	/**
	 * Capitalized keys such as Extra must match the server's casing; Extra is null if absent.
	 */
	@SerializedName(value = "Extra")
	public Map<String, String> extra;

	@SerializedName(value = "Addr")
	public String addr;

	@SerializedName(value = "TrafficEnv")
	public TrafficEnv trafficEnv;

	@SerializedName(value = "Caller")
	public String caller;

	@SerializedName(value = "LogID")
	public String logID;

}
