/*
 * Describes a custom group and the ids of its members; SerializedName sets most keys in snake_case
 * form.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CustomGroup implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("id")
    public long iD;

    @SerializedName("org_id")
    public long orgID;

    @SerializedName("parent_type")
    public int parentType;

    @SerializedName("parent_id")
    public long parentID;

    @SerializedName("is_visible")
    public boolean isVisible;

    @SerializedName("is_subject")
    public boolean isSubject;

    /**
     * name and type carry no SerializedName, so Gson uses the field names "name" and "type" as the
     * JSON keys, and renaming either field changes its key.
     */
    public String name;

    public int type;

    // 该自定义群组下人员 id 列表
    @SerializedName("child_list")
    public List<Long> childList;

    public CustomGroup() {


    }
}
