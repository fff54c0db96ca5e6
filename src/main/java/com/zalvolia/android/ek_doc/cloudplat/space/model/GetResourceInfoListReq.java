/*
 * Holds a request listing resource info, which carries neither RequestModel nor ExcludedField. Its
 * app_id is a String, unlike the Long used by other requests here.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetResourceInfoListReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;
    @SerializedName("page_size")
    public Integer pageSize;
    @SerializedName("resource_id")
    public String resourceID;
    @SerializedName("app_id")
    public String appID;
    /**
     * This field has no SerializedName, so its key is platform under default naming.
     */
    public String platform;

    public GetResourceInfoListReq() {
    }
}
