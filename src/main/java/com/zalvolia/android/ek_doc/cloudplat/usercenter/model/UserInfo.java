/*
 * Profile of one user with tenant and app ids, a nested UserExtend, stage, subject and direction
 * values, external identity, avatar, mobile and the current MemberInfo.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("user_id")
  public String userID;

  @SerializedName("tenant_id")
  public String tenantID;

  @SerializedName("app_id")
  public String appID;

  /**
   * A nested UserExtend object, unlike the plain extend string in UserTableInfo.
   */
  public UserExtend extend;

  @SerializedName("last_login_internal_client_id")
  public Integer lastLoginInternalClientID;

  public Integer stage;

  public Integer subject;

  public Integer direction;

  @SerializedName("external_user_id")
  public String externalUserID;

  /**
   * Primitive int, while the other numeric fields here are boxed Integer and may be null.
   */
  @SerializedName("external_system_type")
  public int externalSystemType;

  @SerializedName("avatar_url")
  public String avatarUrl;

  public String mobile;

  @SerializedName("current_member_info")
  public MemberInfo currentMemberInfo;
}
