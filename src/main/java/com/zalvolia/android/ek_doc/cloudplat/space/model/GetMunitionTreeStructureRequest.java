/*
 * Request model for the structure of a munition tree below root_node_id, filtered by tag
 * conditions, subject, department, app id and object types, plus Base. Every field but base is
 * tagged ExcludedField(QUERY).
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
public class GetMunitionTreeStructureRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;



    @SerializedName("root_node_id")
    @ExcludedField(FieldType.QUERY)
    public String rootNodeId;

    @SerializedName("tag_condition")
    @ExcludedField(FieldType.QUERY)
    public List<FilterTagGroupOrList> tagCondition;

    /**
     * No SerializedName, so subject and department are sent under their Java names.
     */
    @ExcludedField(FieldType.QUERY)
    public Integer subject;

    @ExcludedField(FieldType.QUERY)
    public Integer department;

    /**
     * Boxed Long, so leaving the app id unset keeps it null.
     */
    @SerializedName("app_id")
    @ExcludedField(FieldType.QUERY)
    public Long appId;


    @SerializedName("object_types")
    @ExcludedField(FieldType.QUERY)
    public List<Integer> objectTypes;


    @SerializedName("Base")
    public Base base;



    private static final long serialVersionUID = 0L;
}
