package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import g.e.i0.n.b;
import g.e.i0.n.d_2;

import java.io.Serializable;

@d_2
@RpcKeep
public class RedirectPassportRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("Base")
  public Base base;
  @b(FieldType.QUERY)
  public String callback;
  /**
   * Primitive long, so it is always serialized; an unset ID goes out as 0 instead of being
   * omitted.
   */
  @b(FieldType.QUERY)
  @SerializedName("passport_id")
  public long passportID;
  /**
   * Same for this int, unlike the boxed internalClientID of LoginRequest.
   */
  @b(FieldType.QUERY)
  @SerializedName("internal_client_id")
  public int internalClientID;
}
