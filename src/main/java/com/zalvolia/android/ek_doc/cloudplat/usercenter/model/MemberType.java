/*
 * Enumerates member kinds by the integer codes 0 to 3. Gson serializes each constant as its quoted
 * code, and findByValue maps a raw int back to its constant.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum MemberType {
  /**
   * Unknown
   */
  @SerializedName("0")
  Unknown(0),
  /**
   * Staff member
   */
  @SerializedName("1")
  Staff(1),
  /**
   * Student
   */
  @SerializedName("2")
  Student(2),
  /**
   * Parent
   */
  @SerializedName("3")
  Parent(3),
  ;

  private final int value;

  MemberType(int value) {
    this.value = value;
  }

  /**
   * Any code outside 0 to 3 yields null; for example, findByValue(4) returns null even though
   * LoginRole has a constant for 4.
   */
  public static MemberType findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return Staff;
      case 2:
        return Student;
      case 3:
        return Parent;
      default:
        return null;
    }
  }

  public int getValue() {
    return value;
  }
}
