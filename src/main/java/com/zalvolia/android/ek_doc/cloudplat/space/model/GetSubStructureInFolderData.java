/*
 * Payload holding a NodeStructure under node_structure next to a ListObjectEntities value.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetSubStructureInFolderData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("node_structure")
    public NodeStructure structure;
    public ListObjectEntities entities;

    public GetSubStructureInFolderData() {
    }
}
