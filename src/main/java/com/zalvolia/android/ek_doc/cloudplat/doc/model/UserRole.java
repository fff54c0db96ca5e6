/*
 * Describes one user's role entry: ids, name and avatar, department, inviter, job list, template
 * type and user type. Every field except role is bound to a snake_case JSON key via
 * SerializedName.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UserRole implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("avatar_url")
    public String avatarURL;

    @SerializedName("department_id")
    public String departmentID;

    @SerializedName("department_name")
    public String departmentName;

    /**
     * This is a boxed Integer, so a missing doc_template_type stays null. By contrast, userType
     * below is a primitive int and falls back to 0.
     */
    @SerializedName("doc_template_type")
    public Integer docTemplateType;

    @SerializedName("external_user_id")
    public String externalUserID;

    @SerializedName("invited_by")
    public String invitedBy;

    /**
     * Holds JobInfo entries. It is null, not an empty list, when the key is absent, so check it
     * before iterating.
     */
    @SerializedName("job_list")
    public List<JobInfo> jobList;

    public String role;

    @SerializedName("user_id")
    public String userID;

    @SerializedName("user_name")
    public String userName;

    @SerializedName("user_type")
    public int userType;

    public UserRole() {
    }
}
