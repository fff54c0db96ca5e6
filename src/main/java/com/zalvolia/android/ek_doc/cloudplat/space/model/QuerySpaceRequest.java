/*
 * Request for space information that filters by a space type list sent as one String and by an
 * optional Integer space type, plus the shared Base.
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
public class QuerySpaceRequest implements Serializable {
    /**
     * 空间类型列表
     */
    @SerializedName("space_type_list")
    public String spaceTypeList;

    /**
     * 空间类型
     */
    @SerializedName("space_type")
    public Integer spaceType;

    @SerializedName("Base")
    public Base base;
    /**
     * Fixed serialization version; changing it makes earlier Java-serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
