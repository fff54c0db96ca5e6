/*
 * Request model that updates a resource's content, name, description and list of storage keys. Its
 * fields fall into three groups: resource_id, UserID and Base have no exclusion tag, app-id is
 * tagged FieldType.HEADER, and the rest are tagged FieldType.BODY.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;
import app.rpc.invoke.annotation.ExcludedField;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class UpdateResourceRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("resource_id")
    public long resourceID;

    @SerializedName("UserID")
    public String userID;

    /**
     * Unlike every other key here, app-id is hyphenated; as a primitive long it is 0 when unset.
     */
    @SerializedName("app-id")
    @ExcludedField(FieldType.HEADER)
    public long appID;

    @SerializedName("resource_content")
    @ExcludedField(FieldType.BODY)
    public String resourceContent;

    @SerializedName("resource_name")
    @ExcludedField(FieldType.BODY)
    public String resourceName;

    @SerializedName("resource_description")
    @ExcludedField(FieldType.BODY)
    public String resourceDescription;

    /**
     * Gson's default serialization leaves out a null list, while an empty list is written as [].
     */
    @SerializedName("tos_key_list")
    @ExcludedField(FieldType.BODY)
    public List<String> tosKeyList;


    @SerializedName("Base")
    public Base base;

}
