/*
 * Request for a document token, naming the document by doc_id, with a scene id and the Base block.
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
public class GetTokenReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("doc_id")
    public String docID;

    /**
     * sceneID is a boxed Integer tagged with the QUERY field type, so it can stay null; doc_id and
     * Base carry no tag.
     */
    @ExcludedField(FieldType.QUERY)
    @SerializedName("scene_id")
    public Integer sceneID;

    @SerializedName("Base")
    public Base base;
}
