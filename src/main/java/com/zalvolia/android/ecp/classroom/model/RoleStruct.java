/*
 * Holds two int codes for a role, its type and its base value, and sits nested in RoleInfo under
 * role_struct.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class RoleStruct implements Serializable {
  @SerializedName("role_type")
  public int roleType;
  @SerializedName("role_base_value")
  public int roleBaseValue;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
}
