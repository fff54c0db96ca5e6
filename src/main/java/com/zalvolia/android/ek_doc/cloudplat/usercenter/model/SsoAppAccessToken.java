/*
 * Holds three strings from a single sign-on app credential: a tenant access token, an access token
 * and a client id, each under its snake_case key.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SsoAppAccessToken implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("tenant_access_token")
  public String tenantAccessToken;
  @SerializedName("access_token")
  public String accessToken;
  @SerializedName("client_id")
  public String clientID;
}
