/*
 * Describes one downloadable resource: its URL, resource id and type, plus image, resource and
 * playback details. Its keys are PascalCase ("Url", "ResourceId", "ImageInfo"), unlike the
 * snake_case keys of the other models.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DownloadInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Url
     * the download url of resource
     */
    @SerializedName("Url")
    public String url;
    /**
     * ResourceId
     */
    @SerializedName("ResourceId")
    public long resourceId;
    /**
     * ResourceType
     * the resource type of data
     */
    @SerializedName("ResourceType")
    public int resourceType;
    @SerializedName("ImageInfo")
    public ImageInfo imageInfo;
    @SerializedName("Resource")
    public Resource resource;
    /**
     * With no SerializedName this field is read and written under "playInfo", not under a
     * PascalCase key.
     */
    public SimplePlayInfo playInfo;
}
