package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import g.e.i0.n.b;
import g.e.i0.n.d_2;

import java.io.Serializable;

@d_2
@RpcKeep
public class RedirectRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  /**
   * The three SSO fields use these exact keys, which Gson matches case-sensitively.
   */
  @SerializedName("X-Agw-Sso-Id")
  @b(FieldType.HEADER)
  public String sSOID;
  @SerializedName("X-Agw-Sso-Name")
  @b(FieldType.HEADER)
  public String sSOName;
  @SerializedName("X-Agw-Sso-Username")
  @b(FieldType.HEADER)
  public String sSOUsername;
  @SerializedName("Base")
  public Base base;
  /**
   * state, code and callback are plain strings, and Gson leaves out any that are null.
   */
  @b(FieldType.QUERY)
  public String state;
  @b(FieldType.QUERY)
  public String code;
  @b(FieldType.QUERY)
  public String callback;
}
