/*
 * Groups a list of Tag entries under one tag type and a type name.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class TagGroup implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("tag_type")
    public long tagType;
    @SerializedName("type_name")
    public String typeName;
    /**
     * Nothing here checks that each Tag's own tagType equals the group's tagType.
     */
    public List<Tag> tags;
}
