/*
 * One custom group in an organization. The tree is built from IDs: parent_id with parent_type
 * points upward, and child_list holds child group IDs as boxed Long values rather than nested
 * objects. id maps to the field iD and org_id to orgID.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A missing child_list leaves childList null rather than empty. Absent is_subject or is_visible
 * keys leave the booleans false.
 */
@RpcKeep
public class CustomGroup implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * 分组ID
     */
    @SerializedName("id")
    public long iD;
    /**
     * 名称
     */
    public String name;
    /**
     * 机构ID
     */
    @SerializedName("org_id")
    public long orgID;
    /**
     * 上级分组
     */
    @SerializedName("parent_id")
    public long parentID;
    /**
     * 父分组类型
     */
    @SerializedName("parent_type")
    public int parentType;
    /**
     * 分组类型
     */
    public int type;
    /**
     * 子分组
     */
    @SerializedName("child_list")
    public List<Long> childList;
    /**
     * 是否为学科分组
     */
    @SerializedName("is_subject")
    public boolean isSubject;
    /**
     * 是否可见
     */
    @SerializedName("is_visible")
    public boolean isVisible;
}
