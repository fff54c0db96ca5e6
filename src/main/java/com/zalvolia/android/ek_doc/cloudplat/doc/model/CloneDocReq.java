/*
 * Request to clone a document by doc id; the type, title, ignored-block list and version are
 * tagged by ExcludedField with BODY, and the app id is tagged HEADER under app-id.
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
public class CloneDocReq implements Serializable {
    private static final long serialVersionUID = 0l;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("Base")
    public Base base;
    @SerializedName("doc_id")
    public String docID;
    @ExcludedField(value = FieldType.BODY)
    @SerializedName("doc_type")
    public Short docType;
    @ExcludedField(value = FieldType.BODY)
    @SerializedName("doc_title")
    public String docTitle;
    @ExcludedField(value = FieldType.BODY)
    @SerializedName("ignore_block_list")
    public List<String> ignoreBlockList;
    @ExcludedField(value = FieldType.BODY)
    public Integer version;
    @SerializedName("app-id")
    @ExcludedField(value = FieldType.HEADER)
    public long appID;
}
