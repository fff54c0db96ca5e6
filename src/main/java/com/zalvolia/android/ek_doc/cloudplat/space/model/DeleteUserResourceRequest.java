/*
 * Request model for deleting user resources by id: resourceIDs is marked for FieldType.BODY and
 * appID for FieldType.HEADER, each under its own JSON key, while base has no marker.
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
public class DeleteUserResourceRequest implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    @SerializedName("resource_ids")
    @ExcludedField(FieldType.BODY)
    public List<Long> resourceIDs;

    /**
     * The key app-id contains a hyphen, as header names often do; appID is a primitive long, so an
     * unset value is 0 rather than null.
     */
    @SerializedName("app-id")
    @ExcludedField(FieldType.HEADER)
    public long appID;

    @SerializedName("Base")
    public Base base;

    public DeleteUserResourceRequest() {
    }

}
