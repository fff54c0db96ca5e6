/*
 * Request to send a friend application to one user, identified by a long user id, along with a
 * reason string.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class StartFriendApplyReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Under Gson, a missing to_user_id key leaves toUserID at 0.
     */
    @SerializedName("to_user_id")
    public long toUserID;
    @SerializedName("apply_reason")
    public String applyReason;

    private static Class fieldTypeClassRef = FieldType.class;
}
