/*
 * A request model whose Gson keys are snake_case forms of the field names; for example, objectID
 * travels as object_id and uRLParams as url_params. base is the only field without the
 * ExcludedField(FieldType.BODY) marker.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RpcModel;

import java.io.Serializable;

@RpcModel
@RpcKeep
public class ApplyCollaboratorReq
  implements Serializable {
  private static Class fieldTypeClassRef;
  private static final long serialVersionUID = 0L;
  @ExcludedField(FieldType.BODY)
  @SerializedName("approve_way")
  public Integer approveWay;
  @SerializedName("Base")
  public Base base;
  @ExcludedField(FieldType.BODY)
  public String comment;
  @ExcludedField(FieldType.BODY)
  @SerializedName("object_id")
  public String objectID;
  @ExcludedField(FieldType.BODY)
  @SerializedName("object_type")
  public int objectType;
  @ExcludedField(FieldType.BODY)
  public String role;
  @ExcludedField(FieldType.BODY)
  @SerializedName("url_params")
  public String uRLParams;
  
  static {
    fieldTypeClassRef = FieldType.class;
  }
}
