/*
 * Request to remove team nodes. It carries role, token list, org ID, team name, object token, app
 * ID and user ID, all seven tagged ExcludedField(FieldType.BODY), plus the untagged Base, and its
 * response reuses RemoveTeamNodeInFolderRespData.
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
 * @Description 移除团队节点
 */
@RpcKeep
@RequestModel
public class RemoveTeamNodeEPRequest implements Serializable {

    /**
     * No SerializedName, so the JSON key is role.
     */
    @ExcludedField(FieldType.BODY)
    public String role;


    @SerializedName("token_list")
    @ExcludedField(FieldType.BODY)
    public List<String> tokenList;


    @SerializedName("org_id")
    @ExcludedField(FieldType.BODY)
    public String orgID;


    @SerializedName("team_name")
    @ExcludedField(FieldType.BODY)
    public String teamName;


    @SerializedName("obj_token")
    @ExcludedField(FieldType.BODY)
    public String objToken;


    /**
     * Long wrapper: a null app ID is omitted under Gson defaults, whereas 0 would be written.
     */
    @SerializedName("app_id")
    @ExcludedField(FieldType.BODY)
    public Long appID;


    @SerializedName("user_id")
    @ExcludedField(FieldType.BODY)
    public String userID;

    @SerializedName("Base")
    public Base base;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
