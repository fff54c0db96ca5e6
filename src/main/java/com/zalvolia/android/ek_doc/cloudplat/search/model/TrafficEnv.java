/*
 * A two-field record whose JSON keys are capitalized, Open and Env, like the other capitalized
 * keys inside Base.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings("all")
public class TrafficEnv implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Primitive, so it reads as false when the key is missing.
   */
  @SerializedName("Open")
  public boolean open;

  @SerializedName("Env")
  public String env;

}
