/*
 * Enumerates login roles by the integer codes 0 to 4. Gson reads and writes each constant as its
 * quoted code, for example "2" for Teacher. findByValue maps a raw int back to its constant.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum LoginRole {
  /**
   * Unknown
   */
  @SerializedName("0")
  Unknown(0),
  /**
   * Government administrator
   */
  @SerializedName("1")
  GovernmentAdministrator(1),
  /**
   * Teacher
   */
  @SerializedName("2")
  Teacher(2),
  /**
   * Student
   */
  @SerializedName("3")
  Student(3),
  /**
   * Parent
   */
  @SerializedName("4")
  Parent(4),
  ;

  private final int value;

  LoginRole(int value) {
    this.value = value;
  }

  public static LoginRole findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return GovernmentAdministrator;
      case 2:
        return Teacher;
      case 3:
        return Student;
      case 4:
        return Parent;
      default:
        return null;
    }
  }

  public int getValue() {
    return value;
  }
}
