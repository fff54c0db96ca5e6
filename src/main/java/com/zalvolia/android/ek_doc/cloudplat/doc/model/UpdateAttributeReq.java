/*
 * Request model that sets a document's teaching type, grade, department and subject by doc ID,
 * with a Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class UpdateAttributeReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("doc_id")
    public String docID;
    /**
     * These four ints carry the BODY mark. Being primitives, an unset one still goes out as 0, so
     * the object cannot tell "not given" from 0.
     */
    @SerializedName("teaching_type")
    @ExcludedField(FieldType.BODY)
    public int teachingType;
    @ExcludedField(FieldType.BODY)
    public int grade;
    @ExcludedField(FieldType.BODY)
    public int department;
    @ExcludedField(FieldType.BODY)
    public int subject;
    @SerializedName("Base")
    public Base base;
}
