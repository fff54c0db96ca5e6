/*
 * Request model for listing starred objects: Base plus size and lastLabel, each of the latter two
 * tagged ExcludedField(FieldType.QUERY).
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;
import app.rpc.invoke.annotation.ExcludedField;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class ListStarRequest implements Serializable {

  private static Class fieldTypeClassRef = FieldType.class;


  private static final long serialVersionUID = 0L;

  @SerializedName("Base")
  public Base base;

  /**
   * Boxed Integer, so it can be left null when no size is set.
   */
  @ExcludedField(FieldType.QUERY)
  public Integer size;

  /**
   * Uses the same "last_label" key that ListObjectResponseData returns in its lastLabel field.
   */
  @SerializedName("last_label")
  @ExcludedField(FieldType.QUERY)
  public String lastLabel;
}
