/*
 * Common request block embedded as Base in the request models. It carries log id, caller, address
 * and client strings, a TrafficEnv and a string map under Extra, all with capitalized keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
@SuppressWarnings("all")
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
