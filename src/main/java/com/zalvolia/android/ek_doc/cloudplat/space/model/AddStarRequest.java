/*
 * Request model with the same four fields, keys and ExcludedField marks as AddPinRequest: Base
 * plus an object type, token and origin id.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
@SuppressWarnings("all")
public class AddStarRequest implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("Base")
  public Base base;

  /**
   * objectType is boxed and the other two are references, so any field left unset stays null
   * rather than taking a default.
   */
  @ExcludedField(FieldType.BODY)
  @SerializedName("obj_type")
  public Integer objectType;

  @ExcludedField(FieldType.BODY)
  @SerializedName("obj_token")
  public String objToken;

  @ExcludedField(FieldType.BODY)
  @SerializedName("origin_id")
  public String originID;

}
