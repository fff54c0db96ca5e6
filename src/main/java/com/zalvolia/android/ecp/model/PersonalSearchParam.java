/*
 * Search parameters for finding people: class ids and types, member roles, a group type filter,
 * search types, a scope code, and switches for sub-orgs and for the search itself.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class PersonalSearchParam implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
需要搜索班级成员的班级id
 **/
    @SerializedName("clazz_id_list")
    public List<String> clazzIDList;
    /**
需要搜索班级类型
 **/
    @SerializedName("clazz_type_list")
    public List<Integer> clazzTypeList;
    /**
     * Keyed as enable itself, since no SerializedName is set.
     */
    public boolean enable;
    /**
enable_group_filter为true，则按照group_type_list过滤结果
 **/
    @SerializedName("enable_group_filter")
    public boolean enableGroupFilter;
    /**
     * Integer lists may be null when their key is absent, so check before iterating.
     */
    @SerializedName("group_type_list")
    public List<Integer> groupTypeList;
    /**
需要搜索的角色
 **/
    @SerializedName("member_role_list")
    public List<Integer> memberRoleList;
    @SerializedName("need_sub_orgs")
    public boolean needSubOrgs;
    @SerializedName("search_type_list")
    public List<Integer> searchTypeList;
    @SerializedName("user_search_scope")
    public int userSearchScope;
}
