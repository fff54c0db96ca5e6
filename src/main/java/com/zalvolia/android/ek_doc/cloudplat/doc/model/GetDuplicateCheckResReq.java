/*
 * Request for a duplicate-check result, naming the check by task_id, with the document id, a
 * dimension value and the Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class GetDuplicateCheckResReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * dimension and doc_id are tagged with the QUERY field type while task_id and Base are not;
     * dimension is a boxed Long, so it may be null.
     */
    @ExcludedField(FieldType.QUERY)
    public Long dimension;

    @ExcludedField(FieldType.QUERY)
    @SerializedName("doc_id")
    public String docID;

    @SerializedName("task_id")
    public String taskID;

    @SerializedName("Base")
    public Base base;
}
