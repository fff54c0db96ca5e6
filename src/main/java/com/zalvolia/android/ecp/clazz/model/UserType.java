/*
 * Enum of user kinds that Gson maps to and from the strings "0" and "1". getValue returns the int,
 * and findByValue reverses it.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum UserType {
  @SerializedName("0")
  Human(0),
  @SerializedName("1")
  Bot(1),
  ;

  public static ChangeQuickRedirect changeQuickRedirect;
  private final int value;
  UserType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * For example, 1 returns Bot, while any value other than 0 or 1 returns null instead of
   * throwing.
   */
  public static UserType findByValue(int value) {
    switch(value) {
      case 0:
        return Human;
      case 1:
        return Bot;
      default:
        return null;
    }
  }

}
