/*
 * Rename request for an object. The token under obj_token, the obj_type, the new name, and the
 * optional app ID, tags, event flag and extra are tagged ExcludedField(FieldType.BODY);
 * alreadyReviewed, userID, appToken and base are not.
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
 * @Description 重命名
 */
@RpcKeep
@RequestModel
public class RenameObjectRequest implements Serializable {

    @SerializedName("app_id")
    @ExcludedField(FieldType.BODY)
    public Long appID;


    @SerializedName("already_reviewed")
    public Boolean alreadyReviewed;

    @ExcludedField(FieldType.BODY)
    public List<Tag> tags;

    @SerializedName("user_id")
    public String userID;

    @SerializedName("without_event")
    @ExcludedField(FieldType.BODY)
    public Boolean withoutEvent;


    @ExcludedField(FieldType.BODY)
    public String extra;

    /**
     * The Java name is spaceObjectID, but Gson reads and writes it as obj_token.
     */
    @SerializedName("obj_token")
    @ExcludedField(FieldType.BODY)
    public String spaceObjectID;

    /**
     * Primitive int, so it is always serialized, as 0 when unset, unlike the nullable Integer
     * types in the other requests.
     */
    @SerializedName("obj_type")
    @ExcludedField(FieldType.BODY)
    public int objType;

    @ExcludedField(FieldType.BODY)
    public String name;

    /**
     * The key contains a hyphen, app-token, unlike the snake_case keys elsewhere.
     */
    @SerializedName("app-token")
    public String appToken;

    @SerializedName("Base")
    public Base base;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
