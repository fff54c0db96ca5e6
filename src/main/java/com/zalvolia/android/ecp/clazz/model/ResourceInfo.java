/*
 * Describes a stored resource: its id, org id, name, size, uri and url.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ResourceInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("resource_id")
    public long resourceID;

    @SerializedName("org_id")
    public long orgID;

    public String name;

    public long size;

    /**
     * The field names uRI and uRL differ from their JSON keys, so the SerializedName values uri
     * and url are what Gson matches.
     */
    @SerializedName("uri")
    public String uRI;

    @SerializedName("url")
    public String uRL;

    private static Class fieldTypeClassRef = FieldType.class;

}
