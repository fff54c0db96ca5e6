/*
 * Gson model for one video entry in the matrix video query. It holds identifiers, file metadata, a
 * poster URL and timestamps, and QueryMatrixVideoResponse carries a list of these.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description 矩阵视频
 */
@RpcKeep
public class QueryMatrixVideo implements Serializable {

    @SerializedName("video_id")
    public String videoID;
    /**
     * size and duration have no SerializedName, so Gson matches the JSON keys size and duration by
     * field name, and absent keys leave 0.
     */
    public long size;
    public long duration;
    @SerializedName("poster_url")
    public String posterURL;
    @SerializedName("last_modify_time")
    public long lastModifyTime;
    @SerializedName("vid")
    public String vID;
    @SerializedName("file_name")
    public String fileName;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("content_type")
    public String contentType;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
