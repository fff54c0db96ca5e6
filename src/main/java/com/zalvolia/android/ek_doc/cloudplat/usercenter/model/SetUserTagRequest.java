/*
 * Request model that assigns tag key/value pairs to a user, carrying user_id and the Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.Map;

@RequestModel
@RpcKeep
public class SetUserTagRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  /**
   * Assign tag key value
   */
  @SerializedName("user_tag")
  @ExcludedField(FieldType.BODY)
  public Map<String, String> userTag;
  @SerializedName("user_id")
  public String userID;
  @SerializedName("Base")
  public Base base;
}
