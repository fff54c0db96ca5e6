/*
 * Request model for the login call. It bundles the app and client identifiers, the shared Base
 * block and a callback string. Gson maps each field to its annotated key, or to its field name
 * when it has none.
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
public class LoginRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  /**
   * app id
   */
  @ExcludedField(FieldType.QUERY)
  @SerializedName("app_id")
  public Long appID;
  /**
   * Boxed Integer, like appID, so an unset value stays null rather than becoming 0.
   */
  @ExcludedField(FieldType.QUERY)
  @SerializedName("internal_client_id")
  public Integer internalClientID;
  @SerializedName("Base")
  public Base base;
  @ExcludedField(FieldType.QUERY)
  public String callback;
}
