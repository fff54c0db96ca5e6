/*
 * Pairs each role scope with a fixed int code, used both by findByValue and getValue and, in
 * string form, by Gson through @SerializedName.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum RoleTypeFieldScope {
  @SerializedName("1")
  Teaching(1),
  @SerializedName("2")
  NonTeaching(2);

  public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;
    RoleTypeFieldScope(int value) {
        this.value = value;
    }

    /**
     * Any code other than 1 or 2, for example 0 or 3, returns null rather than throwing, so
     * callers must check the result.
     */
    public static RoleTypeFieldScope findByValue(int value) {
        switch (value) {
            case 1:
                return Teaching;
            case 2:
                return NonTeaching;
            default:
                return null;
        }
    }

    public int getValue() { return value; }
}
