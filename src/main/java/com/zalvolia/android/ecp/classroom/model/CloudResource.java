/*
 * Describes one stored resource, and GetClassroomCloudResourceResp returns a list of these; Gson
 * maps each field from the key in its SerializedName.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class CloudResource implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("ResourceId")
    public long resourceId;

    @SerializedName("ResourceName")
    public String resourceName;

    @SerializedName("ResourceType")
    public int resourceType;

    /**
     * Held as long, so sizes past the int limit of 2147483647 fit without overflow.
     */
    @SerializedName("Size")
    public long size;

    // 资源链接
    @SerializedName("TosKey")
    public String tosKey;

    /**
     * 其它参数
     */
    @SerializedName("Params")
    public Map<String, String> params;

    /**
     * Fields left out of the JSON stay at 0 or null, so params may be null rather than an empty
     * map.
     */
    public CloudResource() {


    }
}
