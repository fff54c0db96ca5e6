/*
 * Request payload for updating a unique user record, addressed by app, tenant and unique_id and
 * carrying profile fields such as name, email, department and avatar.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateUniqueUserInfoRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("Base")
  public Base base;

  @SerializedName("app_id")
  public String appID;

  @SerializedName("tenant_id")
  public String tenantID;

  /**
   * Boxed Boolean, so null can stand apart from false when the delete flag is not set.
   */
  @SerializedName("is_delete")
  public Boolean isDelete;

  @SerializedName("unique_id")
  public String uniqueID;

  /**
   * Fields without SerializedName, such as name, email, username, subject and stage, use their own
   * Java names as JSON keys under Gson's default naming.
   */
  public String name;

  public String email;

  public String username;

  @SerializedName("avatar_url")
  public String avatarUrl;

  @SerializedName("department_id")
  public String departmentID;

  @SerializedName("department_name")
  public String departmentName;

  @SerializedName("external_user_id")
  public String externalUserID;

  public String subject;

  public String stage;

  /**
   * Boxed Integer, so it can be left null instead of defaulting to 0.
   */
  @SerializedName("last_login_internal_client_id")
  public Integer lastLoginInternalClientID;

  @SerializedName("internal_key")
  public String internalKey;

  
}
