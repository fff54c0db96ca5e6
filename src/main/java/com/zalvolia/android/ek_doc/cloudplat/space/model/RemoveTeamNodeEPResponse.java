/*
 * Response for removing team nodes. Its data reuses RemoveTeamNodeInFolderRespData, so both team
 * removal calls report successes in the same success_token_list shape.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description 移除团队节点
 */
@RpcKeep
public class RemoveTeamNodeEPResponse implements Serializable {

    public int status;
    public String msg;

    /**
     * Null when no data key arrives.
     */
    public RemoveTeamNodeInFolderRespData data;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
