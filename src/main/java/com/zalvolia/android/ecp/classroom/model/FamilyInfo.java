/*
 * Links a student to one family member, holding the relation as a raw int under family_key and its
 * display text under family_key_name.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class FamilyInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("student_id")
    public long studentID;

    @SerializedName("student_name")
    public String studentName;

    /**
     * Kept as int rather than FamilyKey. FamilyKey.findByValue turns it into a constant and
     * returns null for codes it doesn't list.
     */
    @SerializedName("family_key")
    public int key;

    @SerializedName("family_key_name")
    public String familyKeyName;

    public FamilyInfo() {


    }
}
