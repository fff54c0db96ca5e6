/*
 * Extension block nested in UserInfo, holding display name, username, department and two external
 * user ids; unlike the request models it has no Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UserExtend implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
  public String name;

  public String username;

  @SerializedName("department_id")
  public String departmentID;

  @SerializedName("department_name")
  public String departmentName;

  /**
   * Both external ids are plain strings read from their snake_case keys and stay null when absent.
   */
  @SerializedName("bytedance_sso_user_id")
  public String byteDanceSsoUserID;

  @SerializedName("lark_user_id")
  public String larkUserID;
}
