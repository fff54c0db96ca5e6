/*
 * Resource kinds with fixed integer codes; Gson reads and writes each constant as its quoted code,
 * such as Image as "2".
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ResourceType {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  Video(1),
  @SerializedName("2")
  Image(2),
  @SerializedName("3")
  Object(3);

  public static ChangeQuickRedirect changeQuickRedirect;

  ResourceType(int v) {
    this.value = v;
  }

  private final int value;

  public int getValue() {
    return value;
  }

  /**
   * Maps a raw code back to its constant; any value outside 0–3, such as 7, yields null, so
   * callers must check the result.
   */
  public static ResourceType findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return Video;
      case 2:
        return Image;
      case 3:
        return Object;
      default:
        return null;
    }
  }
}
