/*
 * Request that clears documents from the recycle bin: a doc id, a list of string entries in data
 * and an isClear flag, the last two tagged by ExcludedField with BODY.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class ClearDocFromRecycleBinReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("Base")
    public Base base;
    @ExcludedField(value = FieldType.BODY)
    public List<String> data;
    @SerializedName("doc_id")
    public String docID;
    @ExcludedField(value = FieldType.BODY)
    @SerializedName("is_clear")
    public java.lang.Boolean isClear;
}
