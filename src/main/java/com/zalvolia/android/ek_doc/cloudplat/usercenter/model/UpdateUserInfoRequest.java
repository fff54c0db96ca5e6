/*
 * Request payload for updating a user record, keyed by user_id and unique_id, carrying avatar,
 * external system identifiers, an extend string and an internal key.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateUserInfoRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("Base")
  public Base base;

  @SerializedName("user_id")
  public String userID;

  @SerializedName("unique_id")
  public String uniqueID;

  /**
   * Boxed Boolean, so the delete flag can be left null rather than false.
   */
  @SerializedName("is_delete")
  public Boolean isDelete;

  @SerializedName("avatar_url")
  public String avatarUrl;

  @SerializedName("external_client_id")
  public String externalClientID;

  /**
   * Unlike the SSO request's int, externalSystemType here is a boxed Integer, so it can be left
   * null.
   */
  @SerializedName("external_system_type")
  public Integer externalSystemType;

  @SerializedName("external_user_id")
  public String externalUserID;

  /**
   * extend is a plain String here, not the nested UserExtend object that UserInfo uses.
   */
  public String extend;

  @SerializedName("internal_key")
  public String internalKey;

  
}
