/*
 * Holds the request for a folder's sub-structure. It sends a token, source and destination team
 * ids and a move token, all marked ExcludedField with FieldType.QUERY.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class GetSubStructureInFolderRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;
    @ExcludedField(FieldType.QUERY)
    public String token;
    @SerializedName("src_team_id")
    @ExcludedField(FieldType.QUERY)
    public String srcTeamID;
    @SerializedName("dest_team_id")
    @ExcludedField(FieldType.QUERY)
    public String destTeamID;
    @SerializedName("obj_token_for_move")
    @ExcludedField(FieldType.QUERY)
    public String objTokenForMove;

    public GetSubStructureInFolderRequest() {
    }
}
