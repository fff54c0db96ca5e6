/*
 * Result of the task existence check: a boolean exist, false when the key is missing, and a
 * BaseResp under base_resp holding the status code and message.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CheckTaskExistenceResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Exist means if the task is exist or not.
     */
    public boolean exist;

    @SerializedName("base_resp")
    public BaseResp baseResp;
}
