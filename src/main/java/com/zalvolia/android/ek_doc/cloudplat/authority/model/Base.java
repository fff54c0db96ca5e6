/*
 * The common request header, nested under the key Base in the request models. Its Gson keys are
 * PascalCase; for example, logID is written as LogID.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class Base
  implements Serializable {
  private static Class fieldTypeClassRef;
  private static final long serialVersionUID = 0L;
  @SerializedName("Addr")
  public String addr;
  @SerializedName("Caller")
  public String caller;
  @SerializedName("Client")
  public String client;
  /**
   * Free-form string pairs sent under the key Extra; a missing key leaves the map null.
   */
  @SerializedName("Extra")
  public Map<String, String> extra;
  @SerializedName("LogID")
  public String logID;
  @SerializedName("TrafficEnv")
  public TrafficEnv trafficEnv;
  
  static {
    fieldTypeClassRef = FieldType.class;
  }
}
