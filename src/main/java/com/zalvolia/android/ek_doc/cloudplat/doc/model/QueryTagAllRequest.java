/*
 * Request model holding a Base object and a long source; only source is tagged ExcludedField with
 * FieldType.QUERY.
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
public class QueryTagAllRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("Base")
  public Base base;

  /**
   * Primitive, so Gson writes an unset source as 0 rather than omitting it.
   */
  @ExcludedField(FieldType.QUERY)
  public long source;
}
