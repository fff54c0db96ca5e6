/*
 * Request to remove team nodes from a folder. It names the nodes in token_list and also carries a
 * single token and the source team under src_team_id, all tagged ExcludedField(FieldType.BODY),
 * plus Base.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 文件夹中移除团队节点
 */
@RpcKeep
@RequestModel
public class RemoveTeamNodeInFolderRequest implements Serializable {

    /**
     * A null list is dropped from Gson's default output rather than sent as an empty array.
     */
    @SerializedName("token_list")
    @ExcludedField(FieldType.BODY)
    public List<String> tokenList;


    @ExcludedField(FieldType.BODY)
    public String token;


    @SerializedName("src_team_id")
    @ExcludedField(FieldType.BODY)
    public String srcTeamID;

    @SerializedName("Base")
    public Base base;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
