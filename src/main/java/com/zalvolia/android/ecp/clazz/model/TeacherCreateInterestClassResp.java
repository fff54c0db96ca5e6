/*
 * Response model for class creation. It holds a BaseResp under base_resp and a ManagementClass
 * under class_info, and either is null if the reply omits its key.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TeacherCreateInterestClassResp implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("base_resp")
    public BaseResp baseResp;
    @SerializedName("class_info")
    public ManagementClass classInfo;
}
