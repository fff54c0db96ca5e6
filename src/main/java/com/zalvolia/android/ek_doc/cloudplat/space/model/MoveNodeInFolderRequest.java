/*
 * Holds the parameters of a request to move nodes: a Base header, a token, the source team and
 * source parent token, the list of tokens to move, and the destination team and token. Gson reads
 * and writes each field under its SerializedName key.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

@RpcKeep
@RequestModel
public class MoveNodeInFolderRequest implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    @SerializedName("Base")
    public com.zalvolia.android.ek_doc.cloudplat.space.model.Base base;
    /**
     * This field has no SerializedName, so Gson uses the field name token as its key. Like every
     * field except base, it carries ExcludedField(FieldType.BODY).
     */
    @ExcludedField(FieldType.BODY)
    public java.lang.String token;
    @SerializedName("src_team_id")
    @ExcludedField(FieldType.BODY)
    public java.lang.String srcTeamID;
    @SerializedName("token_list")
    @ExcludedField(FieldType.BODY)
    public java.util.List<java.lang.String> tokenList;
    @SerializedName("dest_team_id")
    @ExcludedField(FieldType.BODY)
    public java.lang.String destTeamID;
    @SerializedName("dest_token")
    @ExcludedField(FieldType.BODY)
    public java.lang.String destToken;
    @SerializedName("src_parent_token")
    @ExcludedField(FieldType.BODY)
    public java.lang.String srcParentToken;


    private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
