/*
 * Request model for deleting a tag: tagPoint and objectId are tagged FieldType.QUERY, while
 * attrType, the sso id and the Base block carry no tag.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class DeleteTagRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("tag_point")
    @ExcludedField(FieldType.QUERY)
    public String tagPoint;
    @SerializedName("attribute_type")
    public String attrType;
    @SerializedName("object_id")
    @ExcludedField(FieldType.QUERY)
    public String objectId;
    /**
     * The key "sso_id" maps onto the field spelled sSOID; the field can be renamed freely, but the
     * annotation value must stay.
     */
    @SerializedName("sso_id")
    public String sSOID;
    @SerializedName("Base")
    public Base base;

}
