/*
 * Describes one stored object as Gson reads it: name, type code, owner and creator IDs,
 * timestamps, tokens, team, tags, flags, status codes, a signing map, app info and a preview cover
 * URL. Primitive fields default to 0 or false when a key is missing. Boxed Boolean, Integer and
 * Long fields stay null instead, so callers can tell an absent value from zero.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ObjectInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    @SerializedName("obj_name")
    public java.lang.String objectName;
    /**
     * A missing obj_type reads as 0, and ObjectType has no constant for 0, so
     * ObjectType.findByValue(0) would return null.
     */
    @SerializedName("obj_type")
    public int objectType;
    @SerializedName("own_uid")
    public java.lang.String ownUID;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("last_modify_time")
    public long lastModifyTime;
    @SerializedName("create_uid")
    public java.lang.String createUID;
    @SerializedName("last_modify_uid")
    public java.lang.String lastModifyUID;
    /**
     * This field has no SerializedName, so its key is token; objToken below is a separate field
     * read from obj_token.
     */
    public java.lang.String token;
    public java.lang.String description;
    public java.lang.String content;
    public java.lang.String extra;
    @SerializedName("team_id")
    public java.lang.String teamID;
    public java.util.List<Tag> tags;
    @SerializedName("is_pinned")
    public java.lang.Boolean isPinned;
    @SerializedName("is_starred")
    public java.lang.Boolean isStarred;
    @SerializedName("folder_type")
    public java.lang.Integer folderType;
    /**
     * munitionStatus is null when absent, and passing a null straight to
     * MunitionStatus.findByValue(int) would throw on unboxing. Values other than 0 or 1 make that
     * method return null.
     */
    @SerializedName("munition_status")
    public java.lang.Integer munitionStatus;
    @SerializedName("pub_status")
    public java.lang.Integer pubStatus;
    @SerializedName("origin_id")
    public java.lang.String originID;
    @SerializedName("parent_token")
    public java.lang.String parentToken;
    @SerializedName("obj_token")
    public java.lang.String objToken;
    @SerializedName("publish_status")
    public java.lang.Integer publishStatus;
    @SerializedName("file_ext")
    public java.lang.String fileExt;
    /**
     * The four time fields from here down are boxed Longs that stay null when absent, unlike the
     * primitive createTime and lastModifyTime, which read as 0.
     */
    @SerializedName("time_left")
    public Long timeLeft;
    @SerializedName("user_open_time")
    public Long userOpenTime;
    @SerializedName("team_share_time")
    public Long teamShareTime;
    @SerializedName("delete_time")
    public Long deleteTime;
    @SerializedName("sign_map")
    public java.util.Map<java.lang.String,java.lang.String> signMap;
    @SerializedName("review_progress")
    public java.lang.Integer reviewProgress;
    @SerializedName("is_status_locked")
    public java.lang.Integer isStatusLocked;
    @SerializedName("operator_uid")
    public java.lang.String operateUid;
    @SerializedName("app_info")
    public AppInfo appInfo;
    @SerializedName("preview_cover_url")
    public java.lang.String previewCoverUrl;


    private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
