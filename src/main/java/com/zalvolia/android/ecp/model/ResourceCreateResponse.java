/*
 * Response giving a BaseResp status, the new resource's id and a DownloadInfo object under
 * DownloadInfo.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ResourceCreateResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("base_resp")
    public BaseResp baseResp;
    /**
     * May be null when the payload omits DownloadInfo.
     */
    @SerializedName("DownloadInfo")
    public DownloadInfo downloadInfo;
    @SerializedName("ResourceId")
    public long resourceId;
}
