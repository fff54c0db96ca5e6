/*
 * One membership of a user in an organization, holding a member type code, an org type code, the
 * org id and name, the jobs held and a child record.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Member implements Serializable {

    // serialVersionUID
    private static final long serialVersionUID = 0L;

    // field Types
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("member_type")
    public int memberType;

    @SerializedName("org_type")
    // {@link OrgType}
    public int orgType;

    @SerializedName("org_id")
    public long orgID;

    @SerializedName("org_name")
    public String orgName;

    /**
     * jobs and child have no SerializedName, so Gson keys them by field name. Either one is null
     * if its key is absent.
     */
    public List<JobInfo> jobs;

    public FamilyInfo child;
}
