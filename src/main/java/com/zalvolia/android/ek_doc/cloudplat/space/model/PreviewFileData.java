/*
 * Describes a file for preview: object name, type code, owner, times, token, storage URI,
 * extension, MIME type, size and duration, video ID, preview and poster URLs, preview image URLs,
 * file name, a play token and a conversion status.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;

@RpcKeep
@RequestModel
public class PreviewFileData implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    @SerializedName("obj_name")
    public java.lang.String objectName;
    @SerializedName("obj_type")
    public int objectType;
    @SerializedName("own_uid")
    public java.lang.String ownUid;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("last_modify_time")
    public long lastModifyTime;
    @SerializedName("own_uname")
    public java.lang.String ownUname;
    public java.lang.String extra;
    @SerializedName("obj_token")
    public java.lang.String objToken;
    @SerializedName("tos_uri")
    public java.lang.String tosUri;
    @SerializedName("file_ext")
    public java.lang.String fileExt;
    @SerializedName("mime_type")
    public java.lang.String mimeType;
    /**
     * size and duration are boxed Longs that stay null when absent, unlike createTime and
     * lastModifyTime, which read as 0.
     */
    public Long size;
    public Long duration;
    @SerializedName("vid")
    public java.lang.String vID;
    @SerializedName("preview_url")
    public java.lang.String previewURL;
    @SerializedName("poster_url")
    public java.lang.String posterURL;
    @SerializedName("preview_img_urls")
    public java.util.List<java.lang.String> previewImgURLs;
    @SerializedName("file_name")
    public java.lang.String fileName;
    @SerializedName("vod_play_auth_token")
    public java.lang.String vodPlayAuthToken;
    /**
     * convertStatus is a boxed Long, so null means the reply carried no convert_status key.
     */
    @SerializedName("convert_status")
    public java.lang.Long convertStatus;


    private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
