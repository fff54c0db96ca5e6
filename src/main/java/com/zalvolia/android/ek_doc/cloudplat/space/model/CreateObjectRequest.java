/*
 * Request body, tagged RequestModel, describing an object to create through its title, content,
 * type, parent tokens, tags, tos_key_list strings and tos_obj_list entries, plus review, handout
 * and scene options. base, appToken and userID are the only fields without
 * ExcludedField(FieldType.BODY). Boxed ids such as appID, sceneID and thirdPlatform can stay null,
 * while objectType and isInHandout always hold a value.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class CreateObjectRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    @SerializedName("app_id")
    @ExcludedField(FieldType.BODY)
    public Long appID;
    /**
     * The JSON key uses a hyphen, app-token, unlike the underscore keys around it, so changing its
     * spelling changes the name on the wire.
     */
    @SerializedName("app-token")
    public String appToken;
    @SerializedName("auto_review")
    @ExcludedField(FieldType.BODY)
    public Boolean autoReview;
    @SerializedName("Base")
    public Base base;
    @ExcludedField(FieldType.BODY)
    public String content;
    @SerializedName("dest_team_id")
    @ExcludedField(FieldType.BODY)
    public String destTeamID;
    @SerializedName("doc_id")
    @ExcludedField(FieldType.BODY)
    public String docID;
    @ExcludedField(FieldType.BODY)
    public String extra;
    @SerializedName("extra_parent_token")
    @ExcludedField(FieldType.BODY)
    public String extraParentToken;
    /**
     * A primitive boolean, so it is false unless set, while autoReview is a boxed Boolean that can
     * stay null.
     */
    @SerializedName("is_in_handout")
    @ExcludedField(FieldType.BODY)
    public boolean isInHandout;
    @SerializedName("obj_type")
    @ExcludedField(FieldType.BODY)
    public int objectType;
    @SerializedName("parent_token")
    @ExcludedField(FieldType.BODY)
    public String parentToken;
    /**
     * From here on, some field names differ from their JSON keys: resourceDescription is sent as
     * description and resourceSecret as secret.
     */
    @SerializedName("description")
    @ExcludedField(FieldType.BODY)
    public String resourceDescription;
    @SerializedName("secret")
    @ExcludedField(FieldType.BODY)
    public String resourceSecret;
    @SerializedName("scene_id")
    @ExcludedField(FieldType.BODY)
    public Long sceneID;
    @ExcludedField(FieldType.BODY)
    public List<Tag> tags;
    @SerializedName("third_platform")
    @ExcludedField(FieldType.BODY)
    public Long thirdPlatform;
    @ExcludedField(FieldType.BODY)
    public String title;
    @SerializedName("tos_key_list")
    @ExcludedField(FieldType.BODY)
    public List<String> tosKeyList;
    @SerializedName("tos_obj_list")
    @ExcludedField(FieldType.BODY)
    public List<TosObjInfo> tosObjList;
    @SerializedName("user_id")
    public String userID;
}
