/*
 * Describes the acting user: user id, organization id and type, member type, a cloud
 * individual-version flag and a student id. Every field is marked FieldType.HEADER through
 * ExcludedField and named with an X-EK-* header key rather than a snake_case body key. Calendar
 * and event requests embed it as requestUserInfo or as creator.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class CurUserInfo implements Serializable {
    /**
     * Fixed at 0, like the other model classes here; changing it breaks loading of objects saved
     * under the old id.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * user_id
     */
    @ExcludedField(value = FieldType.HEADER)
    @SerializedName("X-EK-User-ID")
    public long userID;
    /**
     * org_id
     * 组织id
     */
    @ExcludedField(value = FieldType.HEADER)
    @SerializedName("X-EK-Org-ID")
    public long orgID;
    /**
     * org_type
     * 组织类型
     */
    @ExcludedField(value = FieldType.HEADER)
    @SerializedName("X-EK-Org-Type")
    public int orgType;
    /**
     * member_type
     * 成员类型
     */
    @ExcludedField(value = FieldType.HEADER)
    @SerializedName("X-EK-Member-Type")
    public int memberType;
    /**
     * individual_version
     */
    @ExcludedField(value = FieldType.HEADER)
    @SerializedName("X-EK-Cloud-Individual-Version")
    public boolean cloudIndividualVersion;

    /**
     * student_user_id
     */
    @ExcludedField(value = FieldType.HEADER)
    @SerializedName("X-EK-Student-ID")
    public long studentID;
}
