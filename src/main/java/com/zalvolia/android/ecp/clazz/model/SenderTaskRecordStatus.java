/*
 * Four sender-side record states keyed by int codes 0 to 3. getValue exposes the code and
 * findByValue reverses it, while Gson reads and writes the code as a string through
 * @SerializedName.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum SenderTaskRecordStatus {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  InProgress(1),
  @SerializedName("2")
  AllConfirmed(2),
  @SerializedName("3")
  Pending(3);

  public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;
    SenderTaskRecordStatus(int value) {
        this.value = value;
    }

    /**
     * Code 0 maps to Unknown rather than null; null comes back only for values outside 0 to 3,
     * such as -1 or 4.
     */
    public static SenderTaskRecordStatus findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return InProgress;
            case 2:
                return AllConfirmed;
            case 3:
                return Pending;
            default:
                return null;
        }
    }

    public int getValue() { return value; }
}
