/*
 * Request model for submitting a type-setting project, naming a document by ID, with an optional
 * version and a Base block.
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
public class SubmitTypeSettingProjectReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("doc_id")
    public String docID;
    /**
     * A boxed Integer, so null can mean no version was given; by default Gson leaves null fields
     * out when writing.
     */
    @ExcludedField(FieldType.BODY)
    public Integer version;
    @SerializedName("Base")
    public Base base;
}
