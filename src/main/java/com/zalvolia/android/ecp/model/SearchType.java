/*
 * Search kinds coded 0 to 4: unknown, contacts, group, global message and conversation message,
 * each written by Gson as its quoted code.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum SearchType {

  @SerializedName("0")
  Unknown(0),

  @SerializedName("1")
  Contacts(1),

  @SerializedName("2")
  Group(2),

  @SerializedName("3")
  Global_Msg(3),

  @SerializedName("4")
  Conversation_Msg(4);

  public static ChangeQuickRedirect changeQuickRedirect;

  SearchType(int v) {
    this.value = v;
  }

  private final int value;

  public int getValue() {
    return value;
  }

  /**
   * Codes outside 0–4 map to null, not Unknown; findByValue(5) is null while findByValue(0) is
   * Unknown.
   */
  public static SearchType findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return Contacts;
      case 2:
        return Group;
      case 3:
        return Global_Msg;
      case 4:
        return Conversation_Msg;
      default:
        return null;
    }
  }
}
