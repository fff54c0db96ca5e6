/*
 * Request model for setting a tag: app ID, object ID, SSO ID, tag point, attribute list and Base
 * block. Each ExcludedField mark names the HEADER, QUERY or BODY slot for its field.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class SetTagRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Written under the hyphenated key "app-id"; as a primitive long it is 0 until set.
     */
    @ExcludedField(FieldType.HEADER)
    @SerializedName("app-id")
    public long appID;
    @SerializedName("object_id")
    @ExcludedField(FieldType.QUERY)
    public String objectId;
    @SerializedName("sso_id")
    public String sSOID;
    /**
     * tagPoint and attributes share the BODY mark, while sSOID and base carry none.
     */
    @SerializedName("tag_point")
    @ExcludedField(FieldType.BODY)
    public String tagPoint;
    @ExcludedField(FieldType.BODY)
    public List<AttributeInfo> attributes;
    @SerializedName("Base")
    public Base base;
}
