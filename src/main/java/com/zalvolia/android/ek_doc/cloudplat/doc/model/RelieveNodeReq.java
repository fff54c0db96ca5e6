/*
 * Request model identifying a node id, an operator id and an operator type, plus a Base object;
 * the first three carry ExcludedField tags of FieldType.BODY, while base is untagged.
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
public class RelieveNodeReq implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @ExcludedField(FieldType.BODY)
  @SerializedName("node_id")
  public String nodeID;

  @ExcludedField(FieldType.BODY)
  @SerializedName("operator_id")
  public String operatorID;

  /**
   * Primitive int, so an unset operator type is written as 0.
   */
  @SerializedName("operator_type")
  @ExcludedField(FieldType.BODY)
  public int operatorType;

  @SerializedName("Base")
  public Base base;
}
