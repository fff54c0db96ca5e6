/*
 * Request body of ids and a type beside the Base block. orgID, under org_id, is the one string,
 * and the rest are primitives that default to 0.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateUserResourceRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    @SerializedName("app_id")
    public long appID;
    @SerializedName("Base")
    public Base base;
    /**
     * Has no SerializedName, so under Gson's default naming the key is creator.
     */
    public long creator;
    @SerializedName("org_id")
    public String orgID;
    @SerializedName("resource_id")
    public long resourceID;
    @SerializedName("resource_type")
    public int resourceType;
}
