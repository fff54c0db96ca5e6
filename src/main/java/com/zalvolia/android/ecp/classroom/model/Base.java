/*
 * Common request block embedded as "Base" in the request models shown here. It carries a log id, a
 * caller, a client address, a client description, a string map of extras and a traffic environment
 * object, and any of these may be null when unset.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class Base implements Serializable {
   private static final long serialVersionUID=0L;
   private static Class fieldTypeClassRef = FieldType.class;

  /**
   * 日志ID
   */
  @SerializedName(value = "LogID")
  public String logID;

  /**
   * 调用方
   */
  @SerializedName(value = "Caller")
  public String caller;

  /**
   * 客户端IP
   */
  @SerializedName(value = "Addr")
  public String addr;

  /**
   * 客户端信息包括应用名称、系统平台、操作系统、设备等
   */
  @SerializedName(value = "Client")
  public String client;

  /**
   * Extra info
   */
  @SerializedName(value = "Extra")
  public Map<String, String> extra;

  /**
   * traffic env info
   */
  @SerializedName(value = "TrafficEnv")
  public com.zalvolia.android.ecp.classroom.model.TrafficEnv trafficEnv;
}
