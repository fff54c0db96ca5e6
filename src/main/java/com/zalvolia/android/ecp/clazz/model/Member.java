/*
 * One membership of a user in an organisation: org name, type code and id, the member type code,
 * an optional child record and the jobs held there.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Member implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("org_name") public String orgName;
    @SerializedName("org_type") public int orgType;
    @SerializedName("org_id") public long orgID;
    /**
     * Raw code. MemberType.findByValue turns 0 to 3 into constants and returns null for any other
     * value.
     */
    @SerializedName("member_type") public int memberType;
    public FamilyInfo child;
    public List<JobInfo> jobs;
}
