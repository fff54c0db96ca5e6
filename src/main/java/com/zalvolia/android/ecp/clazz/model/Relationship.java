/*
 * Links a family key to a student id, read by Gson from family_key and student_id. Both fields are
 * primitives and default to 0 when their keys are absent.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Relationship implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("family_key")
    public int familyKey;

    @SerializedName("student_id")
    public long studentID;

    private static Class fieldTypeClassRef = FieldType.class;

}
