/*
 * Enumerates organization kinds (general, school, bureau and off-campus) with codes 0 to 3.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum OrgType {

    /**
     * 通用组织类型
     * */
    @SerializedName("0")
    Unknown(0),

    /**
     * 学校
     * */
    @SerializedName("1")
    School(1),

    /**
     * 局
     * */
    @SerializedName("2")
    Bureau(2),

    /**
     * 非本地组织
     * */
    @SerializedName("3")
    OffCampus(3),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private OrgType(int value) {
        this.value = value;
    }

    /**
     * Returns the constant for codes 0 to 3 and null for any other, e.g. findByValue(2) gives
     * Bureau and findByValue(4) gives null. Member and OrgUserInfo hold org_type as an int, which
     * this method converts.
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

    public int getValue() {
        return value;
    }

}
