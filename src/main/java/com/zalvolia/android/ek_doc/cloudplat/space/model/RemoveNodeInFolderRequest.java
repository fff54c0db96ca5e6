/*
 * Request to remove nodes from a folder. The team ID, a single token, the parent token and a token
 * list are each tagged ExcludedField(FieldType.BODY), and base is the only field without that tag.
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
 * @Description 文件夹中移除节点
 */
@RpcKeep
@RequestModel
public class RemoveNodeInFolderRequest implements Serializable {
    @SerializedName("team_id")
    @ExcludedField(FieldType.BODY)
    public String teamID;

    @SerializedName("Base")
    public Base base;

    @ExcludedField(FieldType.BODY)
    public String token;

    @SerializedName("parent_token")
    @ExcludedField(FieldType.BODY)
    public String parentToken;


    /**
     * The response's success_token_list reports which of these tokens were removed successfully.
     */
    @SerializedName("token_list")
    @ExcludedField(FieldType.BODY)
    public List<String> tokenList;


    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
