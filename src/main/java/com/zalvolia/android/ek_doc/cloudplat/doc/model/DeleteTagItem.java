/*
 * Pairs a tag point with an attribute type, mapped from the JSON keys "tag_point" and
 * "attribute_type"; the field name attrType is shorter than its key.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DeleteTagItem implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("tag_point")
    public String tagPoint;
    @SerializedName("attribute_type")
    public String attrType;
}
