/*
 * Request for the recycle-bin contents of one document, named by doc_id, with a page number, a
 * page size, a sort-order flag and the Base block.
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
public class GetDocRecycleBinInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * The three paging fields are boxed types tagged with the QUERY field type, so each can stay
     * null when unset; page_size and is_desc get snake_case keys through Gson.
     */
    @ExcludedField(FieldType.QUERY)
    public Long page;

    @ExcludedField(FieldType.QUERY)
    @SerializedName("page_size")
    public Long pageSize;

    @ExcludedField(FieldType.QUERY)
    @SerializedName("is_desc")
    public Boolean isDesc;

    @SerializedName("doc_id")
    public String docID;

    @SerializedName("Base")
    public Base base;
}
