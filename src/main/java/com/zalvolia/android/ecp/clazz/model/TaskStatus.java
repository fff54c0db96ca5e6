/*
 * Three task states with int codes 0 to 2, serialized by Gson as "0" to "2" and looked up by
 * findByValue.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum TaskStatus {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  Normal(1),
  @SerializedName("2")
  Withdraw(2);

  public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;
    TaskStatus(int value) {
        this.value = value;
    }

    /**
     * Code 0 is a real constant, Unknown; only values outside 0 to 2 return null, for example
     * findByValue(3).
     */
    public static TaskStatus findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Normal;
            case 2:
                return Withdraw;
            default:
                return null;
        }
    }

    public int getValue() { return value; }
}
