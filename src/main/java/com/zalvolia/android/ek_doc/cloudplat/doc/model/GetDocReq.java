/*
 * Request for loading one document by doc_id, with an optional version and the Base block.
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
public class GetDocReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Host is tagged with the HEADER field type and version with QUERY, while doc_id and Base
     * carry no such tag; version is an Integer, so it can stay null.
     */
    @ExcludedField(FieldType.HEADER)
    @SerializedName("Host")
    public String host;

    @ExcludedField(FieldType.QUERY)
    public Integer version;

    @SerializedName("doc_id")
    public String docID;

    @SerializedName("Base")
    public Base base;
}
