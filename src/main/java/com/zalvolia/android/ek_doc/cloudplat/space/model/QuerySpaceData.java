/*
 * Payload of QuerySpaceResponse: the list of Space entries read from the JSON key space_list,
 * which stays null when that key is absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 获取空间信息
 */
@RpcKeep
public class QuerySpaceData implements Serializable {

    /**
     * 空间列表
     */
    @SerializedName("space_list")
    public List<Space> spaceList;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
