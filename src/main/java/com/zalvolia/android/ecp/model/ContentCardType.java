/*
 * Codes content card kinds as 0 Unknown, 1 Banner, 2 Announcement and 3 UserApplicationCardList,
 * and under Gson each is written as its quoted code.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * ContentCardType 内容卡片类型
 */
@RpcKeep
public enum ContentCardType {
    @SerializedName("0")
    Unknown(0),
    /**
     * banner
     */
    @SerializedName("1")
    Banner(1),
    /**
     * 公告
     */
    @SerializedName("2")
    Announcement(2),
    /**
     * 用户应用卡片列表
     */
    @SerializedName("3")
    UserApplicationCardList(3);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private ContentCardType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps 0 to 3 to constants and returns null for anything else: findByValue(3) gives
     * UserApplicationCardList and findByValue(4) gives null.
     */
    public static ContentCardType findByValue(int value) {
        switch(value) {
            case 0:
                return Unknown;
            case 1:
                return Banner;
            case 2:
                return Announcement;
            case 3:
                return UserApplicationCardList;
            default:
                return null;
        }
    }
}
