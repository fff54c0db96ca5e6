/*
 * Search request model carrying an app id under the key app-id marked FieldType.HEADER, a query
 * string, an optional result count and the Base block.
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
public class SearchRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  /**
   * AppID
   */
  @SerializedName("app-id")
  @ExcludedField(FieldType.HEADER)
  public long appID;
  /**
   * Query
   */
  @ExcludedField(FieldType.QUERY)
  public String query;
  /**
   * Boxed Integer, so the count can be left null, while appID is a primitive long that defaults to
   * 0.
   */
  @ExcludedField(FieldType.QUERY)
  public Integer count;
  @SerializedName("Base")
  public Base base;
}
