/*
 * Role kinds with integer codes 0–2, serialized by Gson as those codes in quotes, with findByValue
 * for the reverse lookup.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum RoleType {
  @SerializedName("0")
  Unknown(0),

  @SerializedName("1")
  Owner(1),

  @SerializedName("2")
  Editor(2);

  public static ChangeQuickRedirect changeQuickRedirect;

  RoleType(int v) {
    this.value = v;
  }

  private final int value;

  public int getValue() {
    return value;
  }

  /**
   * Returns null, not Unknown, for codes other than 0, 1 and 2; findByValue(3) is null.
   */
  public static RoleType findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return Owner;
      case 2:
        return Editor;
      default:
        return null;
    }
  }
}
