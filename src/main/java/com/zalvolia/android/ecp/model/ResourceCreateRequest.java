/*
 * Request model to create a resource: the org id goes in an X-EK header field, and the rest are
 * PascalCase keys matching Resource's fields, plus an effective minutes count and a download info
 * flag.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;
import app.rpc.invoke.annotation.ExcludedField;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class ResourceCreateRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Only this field carries ExcludedField(FieldType.HEADER); the rest stay plain SerializedName
     * keys.
     */
    @SerializedName("X-EK-Org-ID")
    @ExcludedField(FieldType.HEADER)
    public long orgID;
    @SerializedName("EffectiveMinutes")
    public long effectiveMinutes;
    /**
     * A boolean field despite the getter-like name; false unless set.
     */
    @SerializedName("GetDownloadInfo")
    public boolean getDownloadInfo;
    /**
资源拓展名
 **/
    @SerializedName("ResourceExtension")
    public String resourceExtension;
    /**
资源完整名称
 **/
    @SerializedName("ResourceName")
    public String resourceName;
    /**
存储资源的字节大小
 **/
    @SerializedName("ResourceSize")
    public long resourceSize;
    /**
资源后缀
 **/
    @SerializedName("ResourceSuffix")
    public String resourceSuffix;
    /**
存储资源的 TOS 类型
 **/
    @SerializedName("ResourceType")
    public int resourceType;
    @SerializedName("ResourceUri")
    public String resourceUri;
}
