/*
 * Reports a friendship in two directions as separate booleans, forward_direct and reverse_direct,
 * so a one-sided relation shows as one true and one false.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CheckUserFriendResp implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;

    /**
     * 是否好友状态正向
     */
    @SerializedName("forward_direct")
    public boolean forwardDirect;
    /**
     * 是否好友关系反向
     */
    @SerializedName("reverse_direct")
    public boolean reverseDirect;
    /**
     * Stays null when base_resp is absent, and the two direction flags then read false.
     */
    @SerializedName("base_resp")
    public BaseResp baseResp;
}
