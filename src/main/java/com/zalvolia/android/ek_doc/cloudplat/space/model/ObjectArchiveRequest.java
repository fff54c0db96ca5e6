/*
 * Holds the parameters of an archive request: a Base header, an origin ID, an object type, one
 * object token and a token list, and the source team, destination team and destination token. Each
 * field except base carries ExcludedField(FieldType.BODY) and a SerializedName key.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.util.List;

@RpcKeep
@RequestModel
public class ObjectArchiveRequest implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    @SerializedName("Base")
    public com.zalvolia.android.ek_doc.cloudplat.space.model.Base base;
    @ExcludedField(FieldType.BODY)
    @SerializedName("origin_id")
    public String originID;
    /**
     * objectType is an Integer rather than an int, so an unset type stays null instead of 0, and
     * Gson's default settings leave null fields out of the JSON.
     */
    @ExcludedField(FieldType.BODY)
    @SerializedName("obj_type")
    public Integer objectType;
    @ExcludedField(FieldType.BODY)
    @SerializedName("obj_token")
    public String spaceObjectID;
    @ExcludedField(FieldType.BODY)
    @SerializedName("obj_token_list")
    public List<String> spaceObjectIDList;
    @ExcludedField(FieldType.BODY)
    @SerializedName("src_team_id")
    public String srcTeamID;
    @ExcludedField(FieldType.BODY)
    @SerializedName("dest_team_id")
    public String destTeamID;
    @ExcludedField(FieldType.BODY)
    @SerializedName("dest_token")
    public String destToken;


    private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
