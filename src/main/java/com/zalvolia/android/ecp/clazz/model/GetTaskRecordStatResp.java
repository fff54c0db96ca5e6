/*
 * Response model carrying a TaskRecordStat under the plain key "stat" together with the base
 * status. stat is null if the key is absent.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetTaskRecordStatResp implements Serializable {
    private static Class clazz = FieldType.class;
    @SerializedName(value="base_resp")
    public BaseResp baseResp;
    public TaskRecordStat stat;
    private static final long serialVersionUID = 0L;
}
