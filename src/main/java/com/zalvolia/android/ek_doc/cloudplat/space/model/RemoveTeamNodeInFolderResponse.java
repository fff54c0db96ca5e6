/*
 * Response for removing team nodes from a folder: status, msg, a RemoveTeamNodeInFolderRespData
 * payload and the BaseResp, the same shape as RemoveTeamNodeEPResponse.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description 文件夹中移除团队节点
 */
@RpcKeep
public class RemoveTeamNodeInFolderResponse implements Serializable {

    public int status;
    public String msg;

    public RemoveTeamNodeInFolderRespData data;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
