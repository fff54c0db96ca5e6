/*
 * Enumerates deployment regions with codes 0 to 3, Unknown being 0; getValue yields the code and
 * Gson writes the same code as a string.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Region {
    /**
default
 **/
    @SerializedName("0") Unknown(0),
    @SerializedName("1") CN_NORTH(1),
    @SerializedName("2") AP_SINGAPORE(2),
    @SerializedName("3") US_EAST(3),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;
    Region(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Code-to-constant switch; values outside 0 to 3 return null, so only 0 reaches Unknown.
     */
    public static Region findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return CN_NORTH;
            case 2:
                return AP_SINGAPORE;
            case 3:
                return US_EAST;
            default:
                return null;
        }
    }
}
