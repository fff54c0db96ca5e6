/*
 * Request model for emptying user resources: appID is marked for FieldType.HEADER under app-id,
 * resourceTypeList and resourceType are marked for FieldType.BODY, and base has no marker.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class EmptyUserResourceRequest implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    @SerializedName("app-id")
    @ExcludedField(FieldType.HEADER)
    public long appID;

    @SerializedName("resource_type_list")
    @ExcludedField(FieldType.BODY)
    public List<Integer> resourceTypeList;

    /**
     * A primitive int, so an unset resourceType is 0 and cannot be told apart from an explicit 0,
     * whereas the list beside it stays null when unset.
     */
    @SerializedName("resource_type")
    @ExcludedField(FieldType.BODY)
    public int resourceType;

    @SerializedName("Base")
    public Base base;

    public EmptyUserResourceRequest() {
    }

}
