/*
 * Room roles, lecturer or participant, plus Unknown for 0, each tied to a fixed code that Gson
 * writes as a string.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum RoomRole {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  Lecturer(1),
  @SerializedName("2")
  Participant(2);

  public static ChangeQuickRedirect changeQuickRedirect;

  RoomRole(int v) {
    this.value = v;
  }

  private final int value;

  public int getValue() {
    return value;
  }

  /**
   * Reverse lookup from code to constant; unmatched codes such as -1 yield null rather than
   * Unknown.
   */
  public static RoomRole findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return Lecturer;
      case 2:
        return Participant;
      default:
        return null;
    }
  }
}
