/*
 * Lists operator kinds as the codes 1 to 5, 11 and 12; Gson serializes each as its string, and
 * findByValue maps an int back to a constant.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum OprType {
  @SerializedName("1")
  User(1),
  @SerializedName("2")
  Department(2),
  @SerializedName("3")
  Group(3),
  @SerializedName("4")
  Team(4),
  /**
   * This constant is a field of the enum and does not clash with java.lang.Class, which stays
   * usable as a type name.
   */
  @SerializedName("5")
  Class(5),
  @SerializedName("11")
  Sharer(11),
  @SerializedName("12")
  Adopter(12);
  private final int value;
  OprType(int value) { this.value = value; }
  public int getValue() { return this.value; }
  /**
   * Codes 6 to 10 and any code outside the list return null.
   */
  public static OprType findByValue(int value) {
    switch (value) {
      case 1:
        return User;
      case 2:
        return Department;
      case 3:
        return Group;
      case 4:
        return Team;
      case 5:
        return Class;
      case 11:
        return Sharer;
      case 12:
        return Adopter;
      default:
        return null;
    }
  }
}
