/*
 * Common response block read from the BaseResp key. It holds an int StatusCode that defaults to 0
 * when absent, a StatusMessage string and a string Extra map.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
@SuppressWarnings("all")
public class BaseResp implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("StatusCode")
  public int statusCode;

  @SerializedName("StatusMessage")
  public String statusMessage;

  @SerializedName("Extra")
  public Map<String, String> extra;

}
