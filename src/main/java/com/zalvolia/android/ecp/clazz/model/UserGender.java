/*
 * Gender enum whose constants Gson reads and writes as the strings "1" and "2". Each constant
 * keeps its int value, and getValue and findByValue convert between the two forms.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum UserGender {
  @SerializedName("1")
  Male(1),
  @SerializedName("2")
  Female(2),
  ;

  public static ChangeQuickRedirect changeQuickRedirect;
  private final int value;
  UserGender(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Maps an int back to a constant. For example, 2 returns Female, while 0 or 3 fall to default
   * and return null, so callers must handle null.
   */
  public static UserGender findByValue(int value) {
    switch(value) {
      case 1:
        return Male;
      case 2:
        return Female;
      default:
        return null;
    }
  }

}
