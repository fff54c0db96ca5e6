/*
 * Describes one role: its id, name and RoleStruct, its school and campus, a list of
 * RoleJobPosition entries and an int school type field scope, all under snake_case Gson names.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class RoleInfo implements Serializable {
  /**
   * Null when the payload omits job_position_list, because Gson leaves absent fields unset.
   */
  @SerializedName("job_position_list")
  public List<RoleJobPosition> jobPositionList;
  @SerializedName("school_id")
  public long schoolID;
  @SerializedName("campus_id")
  public long campusID;
  @SerializedName("campus_name")
  public String campusName;
  @SerializedName("role_id")
  public long roleID;
  @SerializedName("role_name")
  public String roleName;
  @SerializedName("role_struct")
  public RoleStruct roleStruct;
  @SerializedName("school_type_field_scope")
  public int schoolTypeFieldScope;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
}
