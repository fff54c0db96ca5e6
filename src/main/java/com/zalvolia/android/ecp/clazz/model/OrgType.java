/*
 * Enumerates organisation types 0 to 3 by int code, with conversion both ways and the code as the
 * Gson string form.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum OrgType {

    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    School(1),
    @SerializedName("2")
    Bureau(2),
    @SerializedName("3")
    OffCampus(3),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private OrgType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code outside 0 to 3 gives null, but an int field left at 0 decodes to Unknown.
     */
    public static OrgType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return School;
            case 2:
                return Bureau;
            case 3:
                return OffCampus;
            default:
                return null;
        }
    }
}
