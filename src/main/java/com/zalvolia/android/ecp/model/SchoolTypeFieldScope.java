/*
 * Organisation levels, group, school and campus, coded 1 to 3 and serialized by Gson as those
 * quoted codes.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum SchoolTypeFieldScope {
  @SerializedName("1")
  Group(1), // 组

  @SerializedName("2")
  School(2), // 学校

  @SerializedName("3")
  Campus(3); // 校区

  public static ChangeQuickRedirect changeQuickRedirect;

  SchoolTypeFieldScope(int v) {
    this.value = v;
  }

  private final int value;

  public int getValue() {
    return value;
  }

  /**
   * Turns a code back into its constant; 0 and anything above 3 return null, as findByValue(4)
   * does.
   */
  public static SchoolTypeFieldScope findByValue(int value) {
    switch (value) {
      case 1:
        return Group;
      case 2:
        return School;
      case 3:
        return Campus;
      default:
        return null;
    }
  }

}
