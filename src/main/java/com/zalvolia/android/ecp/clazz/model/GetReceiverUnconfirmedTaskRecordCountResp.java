/*
 * Response model holding unconfirmed counts keyed by class id, alongside the base status.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class GetReceiverUnconfirmedTaskRecordCountResp implements Serializable {
    private static Class clazz = FieldType.class;
    @SerializedName(value="base_resp")
    public BaseResp baseResp;
    @SerializedName(value="class_count")
    public Map<Long, Integer> classCount;
    private static final long serialVersionUID = 0L;
}
