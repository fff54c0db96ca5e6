/*
 * Fixed int codes 1 to 3 for three scope constants, written by Gson as the strings "1" to "3" and
 * recovered from an int by findByValue.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum SchoolTypeFieldScope {
  @SerializedName("1")
  Group(1),
  @SerializedName("2")
  School(2),
  @SerializedName("3")
  Campus(3);

  public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;
    SchoolTypeFieldScope(int value) {
        this.value = value;
    }

    /**
     * The switch covers only 1, 2 and 3; anything else, for example 0, returns null.
     */
    public static SchoolTypeFieldScope findByValue(int value) {
        switch (value) {
            case 1:
                return Group;
            case 2:
                return School;
            case 3:
                return Campus;
            default:
                return null;
        }
    }

    public int getValue() { return value; }
}
