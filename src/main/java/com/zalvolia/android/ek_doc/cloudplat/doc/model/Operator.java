/*
 * Identifies an acting party by a string ID and an int type code under snake_case keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Operator implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("operator_id")
  public String operatorId;

  /**
   * Primitive int, so it reads as 0 when operator_type is missing; note that
   * OprType.findByValue(0) returns null.
   */
  @SerializedName("operator_type")
  public int operatorType;

}
