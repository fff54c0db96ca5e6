/*
 * Ties a family relation code to a student id, both keyed in snake_case.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Relationship implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
家庭关系
 **/
    @SerializedName("family_key")
    public int familyKey;
    /**
     * Left at 0 when student_id is absent.
     */
    @SerializedName("student_id")
    public long studentID;
}
