/*
 * Plain request payload of a user id string and a Base object; Gson maps them to the JSON keys
 * user_id and Base, and neither field is validated.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class QueryCloudplatAuthListReq implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /** 用户ID **/
  @SerializedName("user_id")
  public String userId;

  @SerializedName("Base")
  public Base base;
}
