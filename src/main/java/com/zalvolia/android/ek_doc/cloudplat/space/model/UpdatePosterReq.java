/*
 * Request carrying a resource's numeric ID, a poster URL and Base under capitalised keys. It has
 * no RequestModel or ExcludedField tags, and resourceID is primitive, so it is written as 0 when
 * unset.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdatePosterReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("ResourceID")
    public long resourceID;

    @SerializedName("PosterUrl")
    public String posterUrl;


    @SerializedName("Base")
    public Base base;

}
