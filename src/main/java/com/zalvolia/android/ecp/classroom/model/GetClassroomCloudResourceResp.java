/*
 * Reply listing stored resources as CloudResource items, plus the shared BaseResp.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetClassroomCloudResourceResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Null when the CloudResources key is absent, while an empty JSON array gives an empty list,
     * so callers need to handle both cases.
     */
    @SerializedName("CloudResources")
    public List<CloudResource> cloudResources;

    /**
     基础回包字段
     */
    @SerializedName("BaseResp")
    public BaseResp baseResp;

    public GetClassroomCloudResourceResp() {


    }
}
