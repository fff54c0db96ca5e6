/*
 * Response model for the grades call. It holds a BaseResp under base_resp and a list of GradeInfo
 * under the plain key grades, which is null when the reply omits it.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class TeacherGetGradesResp implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("base_resp")
    public BaseResp baseResp;
    public List<GradeInfo> grades;
}
