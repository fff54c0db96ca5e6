/*
 * Request for the authorities an operator holds on a list of object ids. The ids go under the JSON
 * key object_id_list, and Base goes under "Base". The operator goes by its own field name.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetAuthoritiesByUserRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    // 当前操作者
    public Operator operator;

    // 目标资源 id 列表
    @SerializedName("object_id_list")
    public List<String> objectIdList;

    // 附加信息
    @SerializedName("Base")
    public Base base;

    private static Class fieldTypeClassRef = FieldType.class;
}
