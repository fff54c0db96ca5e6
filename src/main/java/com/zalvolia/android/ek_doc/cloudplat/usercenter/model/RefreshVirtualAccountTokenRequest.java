/*
 * Request to refresh an account's token, carrying internal_key, the Base block, an optional
 * expired_time and a refresh_token flag.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class RefreshVirtualAccountTokenRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  public String account;
  @SerializedName("internal_key")
  public String internalKey;
  @SerializedName("Base")
  public Base base;
  /**
   * Boxed Integer, like the Boolean refreshToken below, so either can be left null rather than set
   * to 0 or false.
   */
  @SerializedName("expired_time")
  public Integer expiredTime;
  @SerializedName("refresh_token")
  public Boolean refreshToken;
}
