/*
 * Request carrying one source URL under the key Url together with Base, and it has no RequestModel
 * or ExcludedField tags.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Upload2ImageXReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Url")
    public String url;


    @SerializedName("Base")
    public Base base;

}
