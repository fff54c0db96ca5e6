/*
 * Request that changes a document's owner by doc id, giving both the new owner's id and display
 * name along with the shared Base block; every key is snake_case through SerializedName.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ChangeDocOwnerReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("Base")
    public Base base;
    @SerializedName("doc_id")
    public String docID;
    @SerializedName("owner_id")
    public String ownerID;
    @SerializedName("owner_name")
    public String ownerName;
}
