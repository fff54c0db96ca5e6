/*
 * Request model for deleting a trash entry: token and srcTeamID carry ExcludedField markers for
 * FieldType.BODY, while innerCall, userID and base carry none, so the annotation splits the fields
 * into two groups.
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
public class DeleteTrashRequest implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    @ExcludedField(FieldType.BODY)
    public String token;

    @SerializedName("src_team_id")
    @ExcludedField(FieldType.BODY)
    public String srcTeamID;

    /**
     * Boxed Boolean rather than boolean, so it stays null when unset instead of defaulting to
     * false.
     */
    @SerializedName("InnerCall")
    public Boolean innerCall;

    @SerializedName("UserID")
    public String userID;

    @SerializedName("Base")
    public Base base;

    public DeleteTrashRequest() {
    }

}
