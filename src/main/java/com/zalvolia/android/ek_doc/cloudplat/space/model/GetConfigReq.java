/*
 * Request model for fetching configuration; it carries only the shared Base block and, like
 * GetCourseStatsRequest, has no RequestModel tag.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetConfigReq implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;

    private static final long serialVersionUID = 0L;
}
