/*
 * Enum of two dimensions, Question and Doc, each tied to an int code; Gson writes them as the
 * strings "1" and "2".
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum DimensionType {
  @SerializedName("1")
  Question(1),
  @SerializedName("2")
  Doc(2);

  private final int value;

  DimensionType(int value) {
    this.value = value;
  }

  /**
   * Maps a code back to its constant; any code other than 1 or 2, such as 0 or 3, yields null, so
   * callers must check the result.
   */
  public static DimensionType findByValue(int value) {
    switch (value) {
      case 1:
        return Question;
      case 2:
        return Doc;
      default:
        return null;
    }
  }

  public int getValue() {
    return value;
  }
}
