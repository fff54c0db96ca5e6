package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import g.e.i0.n.b;
import g.e.i0.n.d_2;

import java.io.Serializable;

@d_2
@RpcKeep
public class LogoutRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  /**
   * app id
   */
  @b(FieldType.QUERY)
  @SerializedName("app_id")
  public Long appID;
  /**
   * Boxed, so a null value keeps the key out of Gson output.
   */
  @b(FieldType.QUERY)
  @SerializedName("internal_client_id")
  public Integer internalClientID;
  @SerializedName("Base")
  public Base base;
  @b(FieldType.QUERY)
  public String callback;
  /**
   * Sent under this exact upper-case key, unlike the lower-case keys of the other fields.
   */
  @SerializedName("EM_CLOUDPLAT_USER_TOKEN")
  public String userToken;
  @b(FieldType.QUERY)
  public String next;
}
