/*
 * Reply to the parent brief-info request: a base response, a ManagementClassBrief and the class's
 * teacher.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ParentGetClassBriefInfoResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("base_resp")
    public BaseResp baseResp;

    @SerializedName("class_info")
    public ManagementClassBrief classInfo;

    /**
     * Has no SerializedName, so Gson reads and writes it under the plain key teacher.
     */
    public TeacherBriefInfo teacher;

    private static Class fieldTypeClassRef = FieldType.class;

}
