/*
 * Answer to the receiver task record check: the exist flag, which stays false when the key is
 * absent, plus a BaseResp under base_resp.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CheckReceiverTaskRecordExistenceResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Whether the receiver task record exists.
     */
    public boolean exist;

    @SerializedName("base_resp")
    public BaseResp baseResp;
}
