/*
 * User record with ids, avatar, external identity, created and updated times, a raw extend string
 * and a status, used as the data of UpdateUserInfoResponse.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UserTableInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("user_id")
  public String userID;

  @SerializedName("unique_id")
  public String uniqueID;

  @SerializedName("avatar_url")
  public String avatarUrl;

  @SerializedName("external_client_id")
  public String externalClientID;

  @SerializedName("external_system_type")
  public Integer externalSystemType;

  @SerializedName("external_user_id")
  public String externalUserID;

  /**
   * createdAt and updatedAt are boxed Long values that may be null; this class fixes no unit for
   * them.
   */
  @SerializedName("created_at")
  public Long createdAt;

  @SerializedName("updated_at")
  public Long updatedAt;

  public String extend;

  public Integer status;
}
