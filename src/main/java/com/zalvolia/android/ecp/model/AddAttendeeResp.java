/*
 * Gson-mapped response whose only content is the BaseResp under base_resp; this field is null when
 * that key is missing from the JSON.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AddAttendeeResp implements Serializable {


  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("base_resp")
  public BaseResp baseResp;
}
