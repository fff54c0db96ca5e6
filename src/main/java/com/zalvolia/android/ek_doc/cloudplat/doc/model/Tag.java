/*
 * One tag: its name, index, type and source, under the JSON keys tag_name, tag_index, tag_type and
 * source.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Tag implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * All three numeric fields are primitive longs, so an absent key reads as 0.
     */
    public long source;
    @SerializedName("tag_name")
    public String tagName;
    @SerializedName("tag_index")
    public long tagIndex;
    @SerializedName("tag_type")
    public long tagType;
}
