/*
 * Describes a stored resource: org id, service-created id, name, extension, suffix, byte size,
 * storage type code and storage uri, all under PascalCase JSON keys.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Resource implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Unlike the snake_case models elsewhere, these keys start with a capital letter, so changing
     * a SerializedName value breaks matching with the payload.
     */
    @SerializedName("OrganizationId")
    public long organizationId;
    /**
资源拓展名
 **/
    @SerializedName("ResourceExtension")
    public String resourceExtension;
    /**
资源服务自动创建的 ID
 **/
    @SerializedName("ResourceId")
    public long resourceId;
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
    /**
存储资源在TOS的地址
 **/
    @SerializedName("ResourceUri")
    public String resourceUri;
}
