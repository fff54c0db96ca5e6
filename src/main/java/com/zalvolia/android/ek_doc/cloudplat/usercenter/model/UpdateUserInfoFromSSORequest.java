/*
 * Request payload that updates a user from an SSO system, identified by external system type and
 * external user id, with avatar, client id and department.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateUserInfoFromSSORequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("Base")
  public Base base;

  /**
   * Primitive int, so it has no null state and is 0 if never assigned.
   */
  @SerializedName("external_system_type")
  public int externalSystemType;

  @SerializedName("external_user_id")
  public String externalUserID;

  public String avatar;

  @SerializedName("external_client_id")
  public String externalClientID;

  @SerializedName("department_id")
  public String departmentID;

  
}
