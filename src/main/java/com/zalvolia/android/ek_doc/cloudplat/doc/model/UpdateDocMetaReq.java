/*
 * Request model that updates a document's title and type by doc ID, with a user ID, an app ID and
 * a Base block; no field carries an ExcludedField mark.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class UpdateDocMetaReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("doc_id")
    public String docID;
    @SerializedName("doc_title")
    public String docTitle;
    /**
     * docType and appID are boxed, so they stay null until set, and by default Gson leaves them
     * out.
     */
    @SerializedName("doc_type")
    public Short docType;
    @SerializedName("user_id")
    public String userID;
    @SerializedName("Base")
    public Base base;
    @SerializedName("app_id")
    public Long appID;
}
