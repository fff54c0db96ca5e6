/*
 * Request that sets tags in bulk, with fields tagged by ExcludedField under different field types:
 * batch BODY, objectId QUERY and appID HEADER, while sSOID and base carry no such tag.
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
public class BatchSetTagRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("sso_id")
    public String sSOID;

    @ExcludedField(value = FieldType.BODY)
    public List<TagItem> batch;

    @SerializedName("object_id")
    @ExcludedField(value = FieldType.QUERY)
    public String objectId;

    /**
     * Primitive long, so when left unset it is 0 rather than missing.
     */
    @SerializedName("app-id")
    @ExcludedField(value = FieldType.HEADER)
    public long appID;

    @SerializedName("Base")
    public Base base;
}
