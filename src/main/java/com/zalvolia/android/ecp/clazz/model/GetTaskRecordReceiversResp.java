/*
 * Response model that splits a task record's receivers into two Receiver lists, those not yet
 * confirmed and those confirmed, plus the base status.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetTaskRecordReceiversResp implements Serializable {
    private static Class clazz = FieldType.class;
    @SerializedName(value="base_resp")
    public BaseResp baseResp;
    @SerializedName(value="not_confirmed_receivers")
    public List<Receiver> notConfirmedReceivers;
    /**
     * Either list stays null when its key is missing from the payload, so callers must check both
     * before counting.
     */
    @SerializedName(value="confirmed_receivers")
    public List<Receiver> confirmedReceivers;
    private static final long serialVersionUID = 0L;
}
