/*
 * One node of a custom grouping under an organization: its id (Java field iD, JSON key "id"),
 * organization id, type, name, parent id and parent type, and subject and visibility flags.
 * Children are listed as Long values in childList rather than as nested objects;
 * CustomGroupNodeTree holds CustomGroup nodes in a Map with Long keys.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CustomGroup implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * id
     */
    @SerializedName("id")
    public long iD;
    /**
     * org_id
     */
    @SerializedName("org_id")
    public long orgID;
    /**
     * type
     */
    public int type;
    /**
     * name
     */
    public String name;
    /**
     * parent_id
     */
    @SerializedName("parent_id")
    public long parentID;
    /**
     * parent_type
     */
    @SerializedName("parent_type")
    public int parentType;
    /**
     * child_list
     */
    @SerializedName("child_list")
    public List<Long> childList;
    /**
     * is_subject
     */
    @SerializedName("is_subject")
    public boolean isSubject;
    /**
     * is_visible
     */
    @SerializedName("is_visible")
    public boolean isVisible;
}
