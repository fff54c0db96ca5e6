/*
 * Three check outcomes with wire values 1 to 3, each serialized by Gson as the string of its value
 * through @SerializedName.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum CheckStatus {
	/**
	 * 正常
	 */
	@SerializedName("1")
	Normal(1),
	/**
	 * 不可用
	 */
	@SerializedName("2")
	Unavaliable(2),
	/**
	 * 重复
	 */
	@SerializedName("3")
	Duplicate(3);

  public static ChangeQuickRedirect changeQuickRedirect;

  private CheckStatus(int value) {
    this.value = value;
  }

  private final int value;

  public int getValue() {
    return value;
  }

  /**
   * No constant has the value 0, so findByValue(0), like any value outside 1..3, returns null.
   */
  public static com.zalvolia.android.ecp.classroom.model.CheckStatus findByValue(int value) { 
    switch (value) {
      case 1:
        return Normal;
      case 2:
        return Unavaliable;
      case 3:
        return Duplicate;
      default:
      return null;
    }
  }
}
