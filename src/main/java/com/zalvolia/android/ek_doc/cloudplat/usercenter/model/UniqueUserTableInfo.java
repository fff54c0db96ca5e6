/*
 * Holds one user record: ids, username, email, name, avatar URL, department id and name, status,
 * last login client id, and created_at and updated_at values, mostly under snake_case keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UniqueUserTableInfo implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("unique_id")
  public String uniqueID;
  /**
   * 用户名
   */
  public String username;
  /**
   * department_id
   */
  @SerializedName("department_id")
  public String departmentID;
  /**
   * 用户邮箱
   */
  public String email;
  /**
   * status
   */
  public Integer status;
  /**
   * avatar_url
   */
  @SerializedName("avatar_url")
  public String avatarUrl;
  /**
   * 名称
   */
  public String name;
  /**
   * The numeric fields below, like status above, are boxed types, so a missing key leaves them
   * null instead of 0.
   */
  @SerializedName("external_user_id")
  public String externalUserID;
  @SerializedName("last_login_internal_client_id")
  public Integer lastLoginInternalClientID;
  @SerializedName("created_at")
  public Long createdAt;
  @SerializedName("updated_at")
  public Long updatedAt;
  /**
   * 部门名称
   */
  @SerializedName("department_name")
  public String departmentName;
}
