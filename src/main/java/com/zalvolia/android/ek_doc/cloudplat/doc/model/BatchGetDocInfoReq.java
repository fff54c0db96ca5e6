/*
 * Request holding the shared Base block and a list of document id strings for a batch
 * document-info lookup, marked RequestModel and RpcKeep for the RPC layer.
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
public class BatchGetDocInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("Base")
    public Base base;
    /**
     * Tagged by ExcludedField with FieldType.BODY and read or written under the JSON key doc_ids.
     */
    @ExcludedField(value = FieldType.BODY)
    @SerializedName("doc_ids")
    public List<String> docIDs;
}
