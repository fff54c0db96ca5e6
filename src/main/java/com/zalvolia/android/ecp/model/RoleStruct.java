/*
 * Structure of a role as two integer codes, its type and its main value, each 0 when missing from
 * the JSON.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class RoleStruct implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * 角色类型
   */
  @SerializedName("role_type")
  public int roleType;

  /**
   * 角色主值
   */
  @SerializedName("role_base_value")
  public int roleBaseValue;
}
