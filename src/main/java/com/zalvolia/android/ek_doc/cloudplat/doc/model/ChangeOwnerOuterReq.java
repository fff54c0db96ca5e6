/*
 * Request for an owner change that takes a doc id, a SetAuthUserInfo for the user and a list of
 * tag ids; user_info and tag_ids are tagged by ExcludedField with BODY, while doc_id and Base are
 * not.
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
public class ChangeOwnerOuterReq implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("Base")
    public Base base;
    @SerializedName("doc_id")
    public String docID;
    @SerializedName("user_info")
    @ExcludedField(value = FieldType.BODY)
    public SetAuthUserInfo userInfo;
    @ExcludedField(value = FieldType.BODY)
    @SerializedName("tag_ids")
    public List<String> tagIDs;
}
