/*
 * Names one class by id, name and int class type; name binds by its field name, and an absent
 * class_type leaves classType at 0, which ClassTypeFieldScope.findByValue would turn into null.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ClassOrganization implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;

    /**
     * 班级ID
     */
    @SerializedName("class_id")
    public long classID;
    /**
     * 班级名称
     */
    public String name;
    /**
     * 班级类型
     */
    @SerializedName("class_type")
    public int classType;
}
