/*
 * Describes a custom group tree in flat form: a root id, a Map from Long to CustomGroup nodes,
 * subject department ids, a per-department user count map and child organizations. Two Java names
 * differ from their keys, subjectionDeptIDList for "subject_dept_id_list" and deptIDDeptUserCnt
 * for "dept_id_dept_user_cnt_map"; Gson goes by the annotation, so renaming these fields leaves
 * the JSON unchanged.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class CustomGroupNodeTree implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * root_id
     * 根id
     */
    @SerializedName("root_id")
    public long rootID;
    /**
     * custom_group_node_map
     */
    @SerializedName("custom_group_node_map")
    public Map<Long, CustomGroup> customGroupNodeMap;
    /**
     * subject_dept_id_list
     */
    @SerializedName("subject_dept_id_list")
    public List<Long> subjectionDeptIDList;
    /**
     * dept_id_dept_user_cnt_map
     * 每个node关联user的数量
     */
    @SerializedName("dept_id_dept_user_cnt_map")
    public Map<Long, Integer> deptIDDeptUserCnt;
    /**
     * child_org_list
     */
    @SerializedName("child_org_list")
    public List<OrgUserInfo> childOrgList;
}
