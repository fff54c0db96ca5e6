/*
 * Response for the space query that wraps status, msg, a QuerySpaceData payload whose space_list
 * holds the spaces, and the BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description 获取空间信息
 */
@RpcKeep
public class QuerySpaceResponse implements Serializable {
    public int status;
    public String msg;
    /**
     * Null when the JSON has no data key.
     */
    public QuerySpaceData data;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
