/*
 * Request model asking for an object's tags to be synced, given by source, object ID and scope,
 * plus a Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class SyncTagsToESRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * source, objectID and scope all carry the QUERY mark; source and scope are primitive longs,
     * so when never set they go out as 0, not as missing.
     */
    @ExcludedField(FieldType.QUERY)
    public long source;
    @SerializedName("object_id")
    @ExcludedField(FieldType.QUERY)
    public String objectID;
    @ExcludedField(FieldType.QUERY)
    public long scope;
    @SerializedName("Base")
    public Base base;
}
