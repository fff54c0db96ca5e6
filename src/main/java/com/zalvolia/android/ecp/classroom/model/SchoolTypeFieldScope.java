/*
 * Maps scope levels to integer codes 1 to 3. Gson writes each constant as the quoted code in its
 * SerializedName, getValue returns that number, and findByValue maps it back.
 */
package com.zalvolia.android.ecp.classroom.model;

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
    Campus(3),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private SchoolTypeFieldScope(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * There is no constant for 0, so an unset int code, like any value above 3, returns null.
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

}
