/*
 * Holds a member's profile within an org: member type and role as raw ints, a redefined name, the
 * tenant Org, org and student ids and names, a job list, child info and a cloud_individual_version
 * flag.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MemberInfo implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Primitive ints, longs and booleans in this class read as 0 or false when their key is absent
     * from the JSON, so a zero value cannot be told apart from a missing one.
     */
    @SerializedName("member_type")
    public int memberType;

    @SerializedName("redefined_name")
    public String redefinedName;

    @SerializedName("tenant")
    public Org tenant;

    @SerializedName("member_role")
    public int memberRole;

    @SerializedName("client_role_icon_url")
    public String clientRoleIconURL;

    @SerializedName("org_id")
    public long orgID;

    @SerializedName("org_name")
    public String orgName;

    @SerializedName("student_id")
    public long studentID;

    @SerializedName("student_name")
    public String studentName;

    @SerializedName("org_type")
    public int orgType;

    @SerializedName("job_list")
    public List<JobInfo> jobList;

    public FamilyInfo child;

    @SerializedName("cloud_individual_version")
    public boolean cloudIndividualVersion;

}
