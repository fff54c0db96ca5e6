/*
 * Request for error correction over a list of sentences, with a scene number, a session id and the
 * Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@RequestModel
public class GetErrCorrectReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * The three payload fields are tagged with the BODY field type, unlike the QUERY-tagged fields
     * of the other requests; Base stays untagged and nests under key Base.
     */
    @ExcludedField(FieldType.BODY)
    public List<String> sentences;

    @ExcludedField(FieldType.BODY)
    public Long scene;

    @ExcludedField(FieldType.BODY)
    @SerializedName("session_id")
    public String sessionID;

    @SerializedName("Base")
    public Base base;
}
