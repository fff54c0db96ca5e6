/*
 * One role a user holds: its id, type structure and name, the campus and school it belongs to, the
 * organisation scope code, and the job positions it covers.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class RoleInfo implements Serializable {

  private static final long serialVersionUID = 0L;
  /**
   * Java serialization does not write static fields, and neither does Gson under its default
   * exclusion of statics, so this reference is not sent.
   */
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * 角色 id
   */
  @SerializedName("role_id")
  public long roleID;

  /**
   * 角色结构
   */
  @SerializedName("role_struct")
  public RoleStruct roleStruct;

  /**
   * 角色名
   */
  @SerializedName("role_name")
  public String roleName;

  /**
   * 校区 id
   */
  @SerializedName("campus_id")
  public long campusID;

  /**
   * 校区名
   */
  @SerializedName("campus_name")
  public String campusName;

  /**
   * 组织类型
   */
  @SerializedName("school_type_field_scope")
  public int schoolTypeFieldScope;

  /**
   * 学校 id
   */
  @SerializedName("school_id")
  public long schoolID;

  /**
   * 岗位列表
   */
  @SerializedName("job_position_list")
  public List<RoleJobPosition> jobPositionList;
}
