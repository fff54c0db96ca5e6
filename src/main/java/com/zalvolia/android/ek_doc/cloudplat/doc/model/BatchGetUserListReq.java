/*
 * Request naming a list of object ids whose user lists are wanted, plus the shared Base block,
 * each under the JSON key given by SerializedName.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class BatchGetUserListReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("Base")
    public Base base;
    @SerializedName("object_ids")
    public List<String> objectIds;
}
