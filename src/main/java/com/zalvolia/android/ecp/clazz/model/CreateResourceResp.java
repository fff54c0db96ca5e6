/*
 * Result of creating a resource: base_resp plus the new resource_id and a url, with url mapped by
 * its Java name. If the server omits those keys, Gson leaves resourceId at 0 and url null.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateResourceResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * base_resp
     */
    @SerializedName("base_resp")
    public BaseResp baseResp;
    /**
     * resource_id
     */
    @SerializedName("resource_id")
    public long resourceId;
    /**
     * URL
     */
    public String url;
}
