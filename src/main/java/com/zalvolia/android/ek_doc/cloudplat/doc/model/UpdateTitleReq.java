/*
 * Request model for changing a document title. The Base header and doc_id are plain fields, while
 * title carries ExcludedField for FieldType.BODY.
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
public class UpdateTitleReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;

    /**
     * The id is kept as a String, so it passes through without any numeric parsing.
     */
    @SerializedName("doc_id")
    public String docID;

    /**
     * It has no SerializedName, so under Gson's default naming its key is title itself.
     */
    @ExcludedField(FieldType.BODY)
    public String title;

    public UpdateTitleReq() {
    }
}
