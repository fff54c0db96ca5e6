/*
 * Request body of primitive ids and types beside the Base block, so unset numbers default to 0. It
 * carries no RequestModel or ExcludedField markers.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreatePublicResourceRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    @SerializedName("app_id")
    public long appID;
    @SerializedName("Base")
    public Base base;
    @SerializedName("resource_id")
    public long resourceID;
    /**
     * The JSON key is resource_creator, even though the field is named resourcePlatform.
     */
    @SerializedName("resource_creator")
    public int resourcePlatform;
    @SerializedName("resource_type")
    public int resourceType;
}
