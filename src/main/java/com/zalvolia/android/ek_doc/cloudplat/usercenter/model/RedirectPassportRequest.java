/*
 * Request model for the passport redirect call, holding the Base block, a callback, a passport id
 * and an internal client id.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class RedirectPassportRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("Base")
  public Base base;
  @ExcludedField(FieldType.QUERY)
  public String callback;
  /**
   * Primitive long and int here, so unset ids serialize as 0. LoginRequest instead uses boxed
   * types that may stay null.
   */
  @ExcludedField(FieldType.QUERY)
  @SerializedName("passport_id")
  public long passportID;
  @ExcludedField(FieldType.QUERY)
  @SerializedName("internal_client_id")
  public int internalClientID;
}
