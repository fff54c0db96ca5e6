/*
 * Request model with user, organisation, team, course and visibility fields. Every instance field
 * except base is tagged ExcludedField(FieldType.BODY), so base is the only one the invoke layer
 * treats differently.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;
import app.rpc.invoke.annotation.ExcludedField;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class TransferRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * The Long, Boolean and Integer boxes stay null until set, so an unset value can be told apart
     * from 0 or false.
     */
    @SerializedName("app_id")
    @ExcludedField(FieldType.BODY)
    public Long appID;

    @SerializedName("user_id")
    @ExcludedField(FieldType.BODY)
    public String userID;

    @SerializedName("org_id")
    @ExcludedField(FieldType.BODY)
    public String orgID;

    @SerializedName("team_name")
    @ExcludedField(FieldType.BODY)
    public String teamName;

    /**
     * Neither this field nor role has a SerializedName, so their JSON keys are the field names
     * title and role.
     */
    @ExcludedField(FieldType.BODY)
    public String title;

    @ExcludedField(FieldType.BODY)
    public String role;

    @SerializedName("quit_team")
    @ExcludedField(FieldType.BODY)
    public Boolean quitTeam;

    @SerializedName("uri")
    @ExcludedField(FieldType.BODY)
    public String uRI;

    @SerializedName("course_id")
    @ExcludedField(FieldType.BODY)
    public String courseID;

    @SerializedName("seq_id")
    @ExcludedField(FieldType.BODY)
    public Integer seqID;

    @SerializedName("hide_status")
    @ExcludedField(FieldType.BODY)
    public Integer hideStatus;


    /**
     * Written under the capitalised key Base and, unlike every field above, carries no
     * ExcludedField tag.
     */
    @SerializedName("Base")
    public Base base;

}
