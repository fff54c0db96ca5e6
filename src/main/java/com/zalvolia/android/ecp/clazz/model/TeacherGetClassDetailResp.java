/*
 * Response model for class details. It holds the BaseResp under base_resp and a full
 * ManagementClass under class_info, and either is null if absent from the reply.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TeacherGetClassDetailResp implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("base_resp")
    public BaseResp baseResp;
    @SerializedName("class_info")
    public ManagementClass classInfo;
}
