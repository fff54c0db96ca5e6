/*
 * Request carrying an object id, a version number and a user id for a tag snapshot; unlike the
 * @RequestModel classes, none of its fields has a FieldType tag.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateTagSnapshotRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("object_id")
    public String objectId;
    public long version;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("Base")
    public Base base;
}
