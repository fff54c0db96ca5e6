/*
 * The common response status, nested under BaseResp in the response models, with PascalCase Gson
 * keys StatusCode, StatusMessage and Extra.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class BaseResp
  implements Serializable {
  private static Class fieldTypeClassRef;
  private static final long serialVersionUID = 0L;
  @SerializedName("Extra")
  public Map<String, String> extra;
  /**
   * An int, so a response without StatusCode reads as 0.
   */
  @SerializedName("StatusCode")
  public int statusCode;
  @SerializedName("StatusMessage")
  public String statusMessage;
  
  static {
    fieldTypeClassRef = FieldType.class;
  }
}
