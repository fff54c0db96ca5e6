/*
 * Whether a role is teaching (1) or non-teaching (2), with Gson using the quoted code as the JSON
 * value.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum RoleTypeFieldScope {
  @SerializedName("1")
  Teaching(1),

  @SerializedName("2")
  NonTeaching(2);

  public static ChangeQuickRedirect changeQuickRedirect;

  RoleTypeFieldScope(int v) {
    this.value = v;
  }

  private final int value;

  public int getValue() {
    return value;
  }

  /**
   * There is no constant for 0, so findByValue(0) returns null, as does any code but 1 or 2.
   */
  public static RoleTypeFieldScope findByValue(int value) {
    switch (value) {
      case 1:
        return Teaching;
      case 2:
        return NonTeaching;
      default:
        return null;
    }
  }
}
