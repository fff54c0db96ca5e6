/*
 * Request payload for updating a virtual account, keyed by external_user_id and carrying account,
 * password and profile fields like name, email, username, avatar and department.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateVirtualAccountInfoRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("Base")
  public Base base;

  @SerializedName("external_user_id")
  public String externalUserID;

  /**
   * account, password, name, email and username have no SerializedName, so their JSON keys are the
   * field names under Gson's default naming.
   */
  public String account;

  public String password;

  public String name;

  public String email;

  public String username;

  @SerializedName("avatar_url")
  public String avatarUrl;

  @SerializedName("department_id")
  public String departmentID;

  @SerializedName("department_name")
  public String departmentName;

  @SerializedName("last_login_internal_client_id")
  public Integer lastLoginInternalClientID;

  @SerializedName("internal_key")
  public String internalKey;

  
}
