/*
 * Maps user ids to UserInfo records, lists other ids under not_exist_id_list, and carries a
 * BaseResp.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class MGetUserInfoResp implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * JSON object keys are strings, so Gson converts each key to a Long when it reads the map.
     */
    @SerializedName("user_info_map")
    public Map<Long, UserInfo> userInfoMap;

    @SerializedName("not_exist_id_list")
    public List<Long> notExistIDList;

    @SerializedName("base_resp")
    public BaseResp baseResp;

}
