/*
 * Request body, tagged RequestModel, giving a name, a parent token, a destination team, an extra
 * string and a lock flag. Every field except base carries ExcludedField(FieldType.BODY).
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
public class CreateFolderRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    @SerializedName("Base")
    public Base base;
    @SerializedName("dest_team_id")
    @ExcludedField(FieldType.BODY)
    public String destTeamID;
    @ExcludedField(FieldType.BODY)
    public String extra;
    /**
     * A boxed Boolean, so it has three states: true, false, or null when the caller leaves it
     * unset.
     */
    @SerializedName("is_status_locked")
    @ExcludedField(FieldType.BODY)
    public Boolean isStatusLocked;
    @ExcludedField(FieldType.BODY)
    public String name;
    @SerializedName("parent_token")
    @ExcludedField(FieldType.BODY)
    public String parentToken;
}
