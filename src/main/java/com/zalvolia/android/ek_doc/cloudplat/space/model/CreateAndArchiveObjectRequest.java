/*
 * Request body, tagged RequestModel, describing an object by title, type, origin id, an extra
 * string and destination. Every field carries ExcludedField(FieldType.BODY) except base and
 * userID, which stay unmarked.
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
public class CreateAndArchiveObjectRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    /**
     * A boxed Long, so it can be null, whereas the same app_id key is a primitive long in
     * ConvertFileRequest.
     */
    @SerializedName("app_id")
    @ExcludedField(FieldType.BODY)
    public Long appID;
    @SerializedName("Base")
    public Base base;
    @SerializedName("dest_team_id")
    @ExcludedField(FieldType.BODY)
    public String destTeamID;
    @SerializedName("dest_token")
    @ExcludedField(FieldType.BODY)
    public String destToken;
    @ExcludedField(FieldType.BODY)
    public String extra;
    /**
     * Sent under obj_type; as a primitive int, an unset value is 0.
     */
    @SerializedName("obj_type")
    @ExcludedField(FieldType.BODY)
    public int objectType;
    @SerializedName("origin_id")
    @ExcludedField(FieldType.BODY)
    public String originID;
    @ExcludedField(FieldType.BODY)
    public String title;
    @SerializedName("user_id")
    public String userID;
}
