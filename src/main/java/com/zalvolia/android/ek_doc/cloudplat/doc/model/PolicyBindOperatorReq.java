/*
 * Request model that binds an operator to a policy, each identified by a string ID and an int type
 * code, alongside the Base header.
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
public class PolicyBindOperatorReq implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("Base")
  public Base base;

  /**
   * All four identifying fields carry ExcludedField for BODY, and base is the only field without
   * it.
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
   * PolicyType.findByValue maps 1 and 2 to constants and returns null for anything else; an unset
   * int is sent as 0.
   */
  @ExcludedField(FieldType.BODY)
  @SerializedName("policy_type")
  public int policyType;

}
