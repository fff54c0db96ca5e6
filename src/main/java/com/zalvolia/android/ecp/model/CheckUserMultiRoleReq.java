/*
 * Asks, within one organization given by org_id, about users drawn from several id lists: group
 * short ids, user ids, department ids and class ids, each a List<Long> under its own snake_case
 * key. Three booleans adjust the lookup: disable_visible, enable_get_user_not_in_depts and
 * force_show_group_bind_org_role. With Gson's default settings, a list left null is omitted from
 * the JSON, and a flag left unset goes out as false.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CheckUserMultiRoleReq implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;

    /**
     * 机构id
     */
    @SerializedName("org_id")
    public long orgID;
    /**
     * 群短id列表
     */
    @SerializedName("group_short_id_list")
    public List<Long> groupShortIDList;
    /**
     * 用户id列表
     */
    @SerializedName("user_id_list")
    public List<Long> userIDList;
    /**
     * 部门id列表
     */
    @SerializedName("dept_id_list")
    public List<Long> deptIDList;
    /**
     * 班级id列表
     */
    @SerializedName("banji_id_list")
    public List<Long> banjiIDList;
    /**
     * 禁用用户身份显隐规则
     */
    @SerializedName("disable_visible")
    public boolean disableVisible;
    /**
     * 允许在部门外获取用户列表
     */
    @SerializedName("enable_get_user_not_in_depts")
    public boolean enableGetUserNotInDepts;
    /**
     * 强制显示群绑定组织角色
     */
    @SerializedName("force_show_group_bind_org_role")
    public boolean forceShowGroupBindOrgRole;
}
