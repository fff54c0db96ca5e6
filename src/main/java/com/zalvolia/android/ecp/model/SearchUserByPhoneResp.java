/*
 * Result of a phone-number user lookup: the phone-to-user info object and the common base_resp
 * status block.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SearchUserByPhoneResp implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Null when the response carries no such key.
   */
  @SerializedName("phone_to_user_info")
  public PhoneToUserInfo phoneToUserInfo;
  @SerializedName("base_resp")
  public BaseResp baseResp;
}
