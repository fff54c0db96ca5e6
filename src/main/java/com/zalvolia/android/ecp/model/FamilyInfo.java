/*
 * Pairs a student's id and name with a family key code and its name.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class FamilyInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("family_key_name")
    public String familyKeyName;
    /**
     * The Java name differs from the JSON key family_key. The int can be decoded with
     * FamilyKey.findByValue.
     */
    @SerializedName("family_key")
    public int key;
    @SerializedName("student_id")
    public long studentID;
    @SerializedName("student_name")
    public String studentName;
}
