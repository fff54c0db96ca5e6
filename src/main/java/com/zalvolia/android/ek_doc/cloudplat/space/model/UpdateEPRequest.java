/*
 * Request model that updates the item named by obj_token with a new name, app, user, organisation,
 * team, role and course placement. Every instance field except base is tagged
 * ExcludedField(FieldType.BODY).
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
public class UpdateEPRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("obj_token")
    @ExcludedField(FieldType.BODY)
    public String objToken;

    /**
     * Neither this field nor role has a SerializedName, so Gson keys them by field name.
     */
    @ExcludedField(FieldType.BODY)
    public String name;

    /**
     * The Long and Integer boxes let unset app_id, seq_id and hide_status stay null instead of 0.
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

    @ExcludedField(FieldType.BODY)
    public String role;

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
     * Written under the key Base, with no exclusion tag.
     */
    @SerializedName("Base")
    public Base base;

}
