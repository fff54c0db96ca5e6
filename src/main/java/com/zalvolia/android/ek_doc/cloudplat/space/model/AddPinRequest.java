/*
 * Request model carrying the shared Base block plus an object type, token and origin id. The three
 * object fields are marked ExcludedField(FieldType.BODY) while Base is not, so the RPC layer sees
 * them marked apart from Base.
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
public class AddPinRequest implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("Base")
  public Base base;

  /**
   * The Java name objectType differs from the wire key obj_type; renaming the field leaves the key
   * unchanged as long as the annotation stays.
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
