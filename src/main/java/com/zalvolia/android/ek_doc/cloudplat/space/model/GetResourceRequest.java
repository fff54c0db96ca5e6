/*
 * Holds the request for one resource, marked RequestModel but with no ExcludedField marks.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class GetResourceRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;
    /**
     * This is a primitive long, so an unset id is sent as 0 rather than omitted.
     */
    @SerializedName("resource_id")
    public long resourceID;

    public GetResourceRequest() {
    }
}
