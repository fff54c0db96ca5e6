package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import g.e.i0.n.b;
import g.e.i0.n.d_2;

import java.io.Serializable;

@d_2
@RpcKeep
public class SearchRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  /**
   * AppID
   */
  @SerializedName("app-id")
  @b(FieldType.HEADER)
  public long appID;
  /**
   * Query
   */
  @b(FieldType.QUERY)
  public String query;
  /**
   * Boxed, so count may be left null and omitted; appID is a primitive long and always has a
   * value, 0 if unset.
   */
  @b(FieldType.QUERY)
  public Integer count;
  @SerializedName("Base")
  public Base base;
}
