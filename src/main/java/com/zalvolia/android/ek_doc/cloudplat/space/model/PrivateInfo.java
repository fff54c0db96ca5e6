/*
 * Gson-mapped model holding a single value, the root node ID, read from and written to the JSON
 * key root_node_id.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PrivateInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * Static, so both Gson and Java serialization skip this field.
     */
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("root_node_id")
    public String rootNodeID;
}
