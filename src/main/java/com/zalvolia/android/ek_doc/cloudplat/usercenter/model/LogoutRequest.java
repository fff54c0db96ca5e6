/*
 * Request model for logout. It carries the same app, client, Base and callback fields as the login
 * request, plus a user token and a next value.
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
public class LogoutRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  /**
   * app id
   */
  @ExcludedField(FieldType.QUERY)
  @SerializedName("app_id")
  public Long appID;
  @ExcludedField(FieldType.QUERY)
  @SerializedName("internal_client_id")
  public Integer internalClientID;
  @SerializedName("Base")
  public Base base;
  @ExcludedField(FieldType.QUERY)
  public String callback;
  @SerializedName("EM_CLOUDPLAT_USER_TOKEN")
  public String userToken;
  @ExcludedField(FieldType.QUERY)
  public String next;
}
