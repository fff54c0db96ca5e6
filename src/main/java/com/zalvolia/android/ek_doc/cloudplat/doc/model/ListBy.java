/*
 * Lists two listing modes; Gson writes each as its numeric string, and findByValue maps an int
 * back to a constant.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ListBy {
  @SerializedName("1")
  App(1),
  @SerializedName("2")
  User(2);

  private final int value;
  ListBy(int value) { this.value = value; }
  public int getValue() { return this.value; }
  /**
   * Any code other than 1 or 2 returns null, so callers must check the result before use.
   */
  public static ListBy findByValue(int value) {
    switch (value) {
      case 1:
        return App;
      case 2:
        return User;
      default:
        return null;
    }
  }
}
