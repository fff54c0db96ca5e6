/*
 * Response model holding a BaseResp plus two lists of ManagementClass, one for created classes and
 * one for joined classes.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class TeacherGetMyClassResp implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("base_resp")
    public BaseResp baseResp;
    /**
     * Gson reads this list from the exact key written in the annotation, which differs from the
     * field name, so the JSON must use that key.
     */
    @SerializedName("cerated_classes")
    public List<ManagementClass> createdClasses;
    @SerializedName("join_classes")
    public List<ManagementClass> joinClasses;
}
