/*
 * Tag data for one object: version, tag point, attribute list, user ID and object ID.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class TagInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    public long version;
    /**
     * tagPoint and attributes use the same keys as in TagItem and SetTagRequest, so the same JSON
     * parts map onto all three classes.
     */
    @SerializedName("tag_point")
    public String tagPoint;
    public List<AttributeInfo> attributes;
    @SerializedName("user_id")
    public String userID;
    @SerializedName("object_id")
    public String objectId;
}
