/*
 * Task kinds with non-contiguous codes 0, 1 and 20; Gson reads and writes them as "0", "1" and
 * "20", and findByValue maps the int back.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum TaskType {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  Notice(1),
  @SerializedName("20")
  Survey(20);

  public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;
    TaskType(int value) {
        this.value = value;
    }

    /**
     * Codes 2 through 19 fall to the default and return null; Survey has ordinal 2 but value 20.
     */
    public static TaskType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Notice;
            case 20:
                return Survey;
            default:
                return null;
        }
    }

    public int getValue() { return value; }
}
