/*
 * A flag and an environment name, sent under the capitalized keys Open and Env. When the JSON
 * lacks them, open stays false and env stays null.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TrafficEnv implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("Open")
	public boolean open;

	@SerializedName("Env")
	public String env;

}
