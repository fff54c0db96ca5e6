/*
 * Request body for setting tags on objects: a Base block, the object IDs, the Tag list to apply
 * and a numeric source.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SetObjTagsRequest implements Serializable {
    /**
     * Fixed at 0, so changing it makes Java deserialization reject instances written with the old
     * value; Gson and Java serialization both skip static fields.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("Base")
    public Base base;
    @SerializedName("object_ids")
    public List<String> objectIDs;
    public List<Tag> tags;
    /**
     * A primitive long, so a missing "source" key leaves it at 0.
     */
    public long source;
}
