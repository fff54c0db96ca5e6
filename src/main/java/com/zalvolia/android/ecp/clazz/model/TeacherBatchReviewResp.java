/*
 * Response model for the batch review call that carries only a BaseResp under base_resp. baseResp
 * stays null if the reply lacks that key.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TeacherBatchReviewResp implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("base_resp")
    public BaseResp baseResp;
}
