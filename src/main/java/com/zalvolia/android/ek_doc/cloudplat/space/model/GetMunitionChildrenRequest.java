/*
 * Request model for listing the children of a munition node by token, filtered by tag conditions,
 * subject, department, app id and object types, plus Base. Every field except base is tagged
 * ExcludedField(QUERY).
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@RequestModel
public class GetMunitionChildrenRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;

    @ExcludedField(FieldType.QUERY)
    public String token;


    /**
     * Boxed Long, so the app id can be left null.
     */
    @SerializedName("app_id")
    @ExcludedField(FieldType.QUERY)
    public Long appId;

    @SerializedName("tag_condition")
    @ExcludedField(FieldType.QUERY)
    public List<FilterTagGroupOrList> tagCondition;


    @ExcludedField(FieldType.QUERY)
    public Integer subject;

    @ExcludedField(FieldType.QUERY)
    public Integer department;


    /**
     * Sent as object_types, while GetMunitionObjectListRequest uses obj_types for its list of
     * object types.
     */
    @SerializedName("object_types")
    @ExcludedField(FieldType.QUERY)
    public List<Integer> objectTypes;


    private static final long serialVersionUID = 0L;
}
