/*
 * Pairs a tag point with its attribute list, the same two keys found in TagInfo but without its
 * version, user ID or object ID.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class TagItem implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("tag_point")
    public String tagPoint;
    public List<AttributeInfo> attributes;
}
