/*
 * Request model that removes an operator's binding to a policy; it has the same fields and
 * annotations as the bind request, with each ID a string and each type an int.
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
public class PolicyRelieveOperatorReq implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("Base")
  public Base base;

  /**
   * operatorID, operatorType, policyID and policyType all carry ExcludedField for BODY, and only
   * base lacks it.
   */
  @ExcludedField(FieldType.BODY)
  @SerializedName("operator_id")
  public String operatorID;

  @ExcludedField(FieldType.BODY)
  @SerializedName("operator_type")
  public int operatorType;

  @ExcludedField(FieldType.BODY)
  @SerializedName("policy_id")
  public String policyID;

  /**
   * Primitive int, so leaving it unset sends 0, which PolicyType.findByValue maps to null.
   */
  @ExcludedField(FieldType.BODY)
  @SerializedName("policy_type")
  public int policyType;

}
