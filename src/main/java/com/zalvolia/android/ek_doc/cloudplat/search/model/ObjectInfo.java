/*
 * Describes one stored object: its app info, ids and owner, title, preview text, ObjectMeta,
 * timestamps, folder type and an extra string, most bound to snake_case JSON keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public
class ObjectInfo implements Serializable{

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("app_info")
    public AppInfo appInfo;
    @SerializedName("origin_id")
    public String originID;
    @SerializedName("obj_name")
    public String objectName;
    /**
     * objectType, lastModifyTime and createTime are primitives that read as 0 when absent, while
     * folderType and userOpenTime are boxed and stay null.
     */
    @SerializedName("obj_type")
    public int objectType;
    public String token;
    @SerializedName("own_uid")
    public String ownUID;
    @SerializedName("team_id")
    public String teamID;
    public String title;
    public String preview;
    public ObjectMeta meta;
    @SerializedName("last_modify_time")
    public long lastModifyTime;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("last_modify_uid")
    public String lastModifyUID;
    @SerializedName("folder_type")
    public Integer folderType;
    /**
     * Bound to its own key obj_token, separate from the token field above.
     */
    @SerializedName("obj_token")
    public String objToken;
    public String extra;
    @SerializedName("user_open_time")
    public Long userOpenTime;
}
