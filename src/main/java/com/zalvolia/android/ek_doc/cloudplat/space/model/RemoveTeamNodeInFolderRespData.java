/*
 * Payload shared by both team node removal responses, holding under success_token_list the tokens
 * reported as removed; it is null when the key is absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 文件夹中移除团队节点
 */
@RpcKeep
public class RemoveTeamNodeInFolderRespData implements Serializable {

    @SerializedName("success_token_list")
    public List<String> successTokenList;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
