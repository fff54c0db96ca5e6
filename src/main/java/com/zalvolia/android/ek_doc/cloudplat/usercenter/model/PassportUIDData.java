/*
 * Carries a passport user id string and a flag telling whether the user is new. The boolean isNew
 * reads as false when is_new is absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PassportUIDData implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  /**
   * userid
   */
  @SerializedName("user_id")
  public String userID;
  /**
   * 是否是新用户
   */
  @SerializedName("is_new")
  public boolean isNew;
}
