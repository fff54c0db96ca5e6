/*
 * Pairs a parent's id and name with one ChildInfo. The child field maps to the JSON key child
 * because it has no SerializedName.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ParentInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("parent_id")
    public long parentId;

    @SerializedName("parent_name")
    public String parentName;

    public ChildInfo child;

    private static Class fieldTypeClassRef = FieldType.class;

}
