/*
 * Nested data object of CreateSpaceResponse holding two string ids, read from the keys
 * root_node_id and space_id into camel-case fields.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateSpaceData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    @SerializedName("root_node_id")
    public String rootNodeId;
    @SerializedName("space_id")
    public String spaceId;
}
