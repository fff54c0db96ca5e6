/*
 * Reply holding the record count and base_resp. A missing count key leaves count at 0, which looks
 * like a real zero, so baseResp must be checked.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetLatestReceiverTaskRecordCountResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * 总数
     */
    public int count;
    /**
     * base_resp
     */
    @SerializedName("base_resp")
    public BaseResp baseResp;
}
