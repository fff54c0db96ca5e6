/*
 * Sort-order enum with seven constants coded 1 to 7: create, modify, share or team share time,
 * name, sequence or drag order. Gson uses the codes in string form, and findByValue maps int codes
 * back to constants.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * @Description 排序方式
 */
@RpcKeep
public enum RankType {
    /**
     * 文件创建时间
     */
    @SerializedName("1")
    CREATE_TIME(1),
    /**
     * 文件修改时间
     */
    @SerializedName("2")
    MODIFY_TIME(2),
    /**
     * 文件分享时间
     */
    @SerializedName("3")
    SHARE_TIME(3),
    /**
     * 团队文件分享时间
     */
    @SerializedName("4")
    TEAM_SHARE_TIME(4),
    /**
     * 文件名
     */
    @SerializedName("5")
    OBJECT_NAME(5),
    /**
     * 序号
     */
    @SerializedName("6")
    SEQ_ID(6),
    /**
     * 拖拽排序
     */
    @SerializedName("7")
    DRAG_RANK(7),
    ;

    /**
     * The int code given to the constructor and returned by getValue, one above the ordinal for
     * every constant here.
     */
    private final int value;

    RankType(int value) {
        this.value = value;
    }

    /**
     * Maps an int code to its constant through an explicit switch, so each new constant also needs
     * a case here. Out-of-range codes such as 0 or 8 return null.
     */
    public static RankType findByValue(int value) {
        switch (value) {
            case 1:
                return CREATE_TIME;
            case 2:
                return MODIFY_TIME;
            case 3:
                return SHARE_TIME;
            case 4:
                return TEAM_SHARE_TIME;
            case 5:
                return OBJECT_NAME;
            case 6:
                return SEQ_ID;
            case 7:
                return DRAG_RANK;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
