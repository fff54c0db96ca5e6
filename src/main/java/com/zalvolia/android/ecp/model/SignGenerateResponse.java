/*
 * Reply to a sign generation call: a session token, current and expiry times, cloud access and
 * secret keys, a player namespace, a service id and the status block.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SignGenerateResponse implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("SessionToken")
  public String sessionToken;
  /**
   * Times arrive as Strings and are not parsed here.
   */
  @SerializedName("CurrentTime")
  public String currentTime;
  @SerializedName("ExpiredTime")
  public String expiredTime;
  @SerializedName("VcloudAccessKey")
  public String vcloudAccessKey;
  @SerializedName("VcloudSecretKey")
  public String vcloudSecretKey;
  @SerializedName("SmartPlayerNamespace")
  public String smartPlayerNamespace;
  @SerializedName("ServiceId")
  public String serviceId;
  @SerializedName("base_resp")
  public BaseResp baseResp;
}
