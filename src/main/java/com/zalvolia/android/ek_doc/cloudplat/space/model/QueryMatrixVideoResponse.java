/*
 * Response for the matrix video query: status and msg, a list of QueryMatrixVideo entries in data,
 * and the BaseResp under the key BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 获取矩阵视频信息
 */
@RpcKeep
public class QueryMatrixVideoResponse implements Serializable {

    /**
     * Primitive, so a missing status key reads as 0.
     */
    public int status;
    public String msg;
    public List<QueryMatrixVideo> data;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
