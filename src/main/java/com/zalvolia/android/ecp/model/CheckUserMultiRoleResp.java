/*
 * Returns, keyed by user id, a list of organization ids for each multi-role user and a UserInfo
 * for each user, plus a flat list of user ids and a BaseResp.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class CheckUserMultiRoleResp implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;

    /**
     * 用户id->机构id列表
     */
    @SerializedName("multi_role_user_id_org_id_list_map")
    public Map<Long, List<Long>> multiRoleUserIDOrgIDListMap;
    /**
     * 用户信息
     * key : 用户id
     * value : 用户信息
     */
    @SerializedName("user_info_map")
    public Map<Long, UserInfo> userInfoMap;
    /**
     * JSON object keys are strings, and Gson converts them to Long for both maps, so a key such as
     * "1001" becomes 1001L.
     */
    @SerializedName("all_user_id_list")
    public List<Long> allUserIDList;
    @SerializedName("base_resp")
    public BaseResp baseResp;
}
