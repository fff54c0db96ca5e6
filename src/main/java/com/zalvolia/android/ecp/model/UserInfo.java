/*
 * Describes a user by id, name, phone and type. It also holds member entries, the avatar,
 * organizations both keyed by id and in sorted order, and a sorted job list.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;


    @SerializedName(value = "user_id")
    public long userID;

    public String username;

    public String phone;

    @SerializedName(value = "user_type")
    public int userType;

    @SerializedName(value = "member_info_list")
    public List<MemberInfo> memberInfoList;

    public String avatar;

    /**
     * JSON object keys are strings, and Gson parses each key into a Long. A key such as "42"
     * becomes 42L, while a non-numeric key fails parsing.
     */
    @SerializedName(value = "org_map")
    public Map<Long, Org> orgMap;

    @SerializedName(value = "sorted_org_list")
    public List<Org> sortedOrgList;

    @SerializedName(value = "sorted_job_list")
    public List<JobInfo> sortedJobList;

}
