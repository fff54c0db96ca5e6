/*
 * Enum with two list kinds, each tied to an int code.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ListType {
  /**
   * SerializedName makes Gson read and write DOCUMENT as the JSON string "1", and UPLOAD as "2",
   * rather than as their names.
   */
  @com.google.gson.annotations.SerializedName("1")
  DOCUMENT(1),
  @com.google.gson.annotations.SerializedName("2") UPLOAD(2);

  private final int value;
  /**
   * Maps a code back to its constant: 2 gives UPLOAD, while any code other than 1 or 2 gives null,
   * so callers must check the result.
   */
  public static ListType findByValue(int value) {
    switch (value) {
      case 1:
        return DOCUMENT;
      case 2:
        return UPLOAD;
      default:
        return null;
    }
  }
  ListType(int value) {
    this.value = value;
  }

  /**
   * Returns the int code given at construction, the inverse of findByValue.
   */
  public int getValue() {
    return this.value;
  }
}
