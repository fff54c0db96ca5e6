/*
 * Request tied to school calendar entry access, sending only the requesting user's info under
 * request_user_info.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SchoolCalendarEnterAclReq implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Left null, Gson omits the key by default.
   */
  @SerializedName("request_user_info")
  public CurUserInfo requestUserInfo;
}
