/*
 * Request model for adding members to a class. It holds a single classID plus id lists for
 * classes, departments, groups and users. The three identity values are each tagged
 * ExcludedField(FieldType.HEADER) with X-ek- keys.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class TeacherMAddClassMemberReq implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * The single class_id value is separate from the class_ids list below it. class_id is always
     * written as a primitive, while the list is left out while null.
     */
    @SerializedName("class_id")
    public long classID;
    @SerializedName("class_ids")
    public List<Long> classIDs;
    @SerializedName("department_ids")
    public List<Long> departmentIDs;
    @SerializedName("group_ids")
    public List<Long> groupIDs;
    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-member-type")
    public long memberType;
    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-org-id")
    public long orgID;
    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-user-id")
    public long userID;
    @SerializedName("user_ids")
    public List<Long> userIDs;
}
