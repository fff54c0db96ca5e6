/*
 * Request for authority entries covering a list of object ids for one user, sent with the shared
 * Base block; unlike several sibling requests, it has no RequestModel or ExcludedField
 * annotations.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class BatchGetOperatorAuthorityReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("Base")
    public Base base;
    @SerializedName("object_id_list")
    public List<String> objectIdList;
    @SerializedName("user_id")
    public String userId;
}
