/*
 * Request model for fetching an authority list, combining the Base header with an app ID and a
 * user ID.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class LubanGetAuthorityListReq implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("Base")
  public Base base;

  /**
   * Marked ExcludedField for BODY, as userId is, while base has no such mark; as a primitive long
   * it is sent as 0 when unset.
   */
  @ExcludedField(FieldType.BODY)
  @SerializedName("app_id")
  public long appId;

  @ExcludedField(FieldType.BODY)
  @SerializedName("user_id")
  public String userId;

}
