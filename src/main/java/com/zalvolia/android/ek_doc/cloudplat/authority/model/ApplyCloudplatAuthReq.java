/*
 * A request model serialized with Gson. Fields with SerializedName use that JSON key, while
 * comment and reason use their field names.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RpcModel;

import java.io.Serializable;
import java.util.List;

@RpcModel
@RpcKeep
public class ApplyCloudplatAuthReq
  implements Serializable {
  private static Class fieldTypeClassRef;
  private static final long serialVersionUID = 0L;
  /**
   * A list, so several app IDs can be sent in one request. Every field except base carries the
   * ExcludedField(FieldType.BODY) marker.
   */
  @ExcludedField(FieldType.BODY)
  @SerializedName("app_id")
  public List<Long> appId;
  @SerializedName("Base")
  public Base base;
  @ExcludedField(FieldType.BODY)
  public String comment;
  @ExcludedField(FieldType.BODY)
  public List<String> reason;
  
  static {
    fieldTypeClassRef = FieldType.class;
  }
}
