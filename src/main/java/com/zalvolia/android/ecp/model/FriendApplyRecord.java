/*
 * One friend request between two users, with its reason, status code, and create and update times.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class FriendApplyRecord implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("app_id")
    public int appID;
    @SerializedName("apply_reason")
    public String applyReason;
    /**
     * Holds a FriendApplyStatus code. That enum starts at 1, so a missing value left at 0 decodes
     * to null through findByValue.
     */
    @SerializedName("apply_status")
    public int applyStatus;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("from_user_id")
    public long fromUserID;
    /**
     * The Java field iD maps to the JSON key id.
     */
    @SerializedName("id")
    public long iD;
    @SerializedName("to_user_id")
    public long toUserID;
    @SerializedName("update_time")
    public long updateTime;
}
