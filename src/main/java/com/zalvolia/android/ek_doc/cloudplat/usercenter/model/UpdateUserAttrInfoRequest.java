/*
 * Request model for updating a user's attribute info, marked with RequestModel; besides the Base
 * block it holds stage, subject, direction and app_id as boxed values that may be null.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class UpdateUserAttrInfoRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("Base")
  public Base base;

  /**
   * All four attribute fields carry ExcludedField with FieldType.BODY, while base carries none.
   */
  @ExcludedField(FieldType.BODY)
  public Integer stage;

  @ExcludedField(FieldType.BODY)
  public Integer subject;

  @ExcludedField(FieldType.BODY)
  public Integer direction;

  @SerializedName("app_id")
  @ExcludedField(FieldType.BODY)
  public String appID;
}
