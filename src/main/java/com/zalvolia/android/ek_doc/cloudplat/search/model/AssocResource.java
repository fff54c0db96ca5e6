/*
 * One associated resource: a display name, a string resource id and an int resource type, all
 * under snake_case keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AssocResource implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public String name;

    @SerializedName("resource_id")
    public String resourceID;

    /**
     * This is a primitive int, so a missing resource_type reads 0 and cannot be told apart from
     * type 0.
     */
    @SerializedName("resource_type")
    public int resourceType;

    public AssocResource() {
    }
}
