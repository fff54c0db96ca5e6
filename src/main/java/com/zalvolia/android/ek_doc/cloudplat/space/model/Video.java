/*
 * Metadata of one video keyed by "vid": file name, MIME type, size, duration, width, height and
 * poster URL, which Gson maps from snake_case keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Video implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    public String vid;
    @SerializedName("file_name")
    public String fileName;
    @SerializedName("mime_type")
    public String mimeType;
    /**
     * All numeric fields are primitives, so a missing key leaves 0 rather than null and cannot be
     * told apart from a real zero.
     */
    @SerializedName("file_size")
    public long fileSize;
    @SerializedName("video_duration")
    public double videoDuration;
    @SerializedName("video_width")
    public int videoWidth;
    @SerializedName("video_height")
    public int videoHeight;
    @SerializedName("video_poster_url")
    public String videoPosterUrl;
}
