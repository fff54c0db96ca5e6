/*
 * Describes membership in one org: org id, name and type, an int member type, a JobInfo list and a
 * FamilyInfo child.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Member implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("org_id")
    public long orgID;

    @SerializedName("member_type")
    public int memberType;

    @SerializedName("org_name")
    public String orgName;

    @SerializedName("org_type")
    public int orgType;

    /**
     * Has no SerializedName, so the key is "jobs", while MemberInfo reads the same list type from
     * job_list.
     */
    public List<JobInfo> jobs;

    public FamilyInfo child;

}
