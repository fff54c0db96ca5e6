/*
 * Response model for dismissing a class, carrying only a BaseResp under base_resp. It is null when
 * the reply has no such key.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TeacherDismissClassResp implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("base_resp")
    public BaseResp baseResp;
}
