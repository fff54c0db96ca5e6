/*
 * Request body for uploading a resource given by URL. Gson writes each public field under the
 * PascalCase key in its annotation, such as "AppID" or "Url".
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Upload2VcloudRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("Base")
    public Base base;
    @SerializedName("AppID")
    public long appID;
    @SerializedName("VodSpaceName")
    public String vodSpaceName;
    @SerializedName("UserID")
    public String userID;
    @SerializedName("Url")
    public String url;
    @SerializedName("ResourceType")
    public int resourceType;
    @SerializedName("ResourcePlatform")
    public int resourcePlatform;
    @SerializedName("TemplateId")
    public String templateId;
    /**
     * Double and Boolean are boxed so they can stay null, and Gson omits null fields by default;
     * the primitive fields above always send 0.
     */
    @SerializedName("PosterTime")
    public Double posterTime;
    @SerializedName("WithoutAddResource")
    public Boolean withoutAddResource;
}
