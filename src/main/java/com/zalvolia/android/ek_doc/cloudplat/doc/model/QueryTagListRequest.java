/*
 * Request model of Base, an object id, an sso id, a version and an internal flag; only object_id
 * and version are tagged ExcludedField with FieldType.QUERY.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class QueryTagListRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("Base")
  public Base base;

  @SerializedName("object_id")
  @ExcludedField(FieldType.QUERY)
  public String objectId;

  @SerializedName("sso_id")
  public String sSOID;

  @ExcludedField(FieldType.QUERY)
  public long version;

  /**
   * Boxed Boolean, so it can be null, and Gson's default settings then leave it out of the JSON.
   */
  public Boolean internal;
}
