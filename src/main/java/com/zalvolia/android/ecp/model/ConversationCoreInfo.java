/*
 * Describes a conversation's core data: a string id and a short numeric id, a name, conversation
 * and group types, owner and creator ids, a member count, an avatar, a description, a GroupNotice,
 * a GroupProperty, a string ext map, a status, an app id, an inbox type, and creation and
 * modification times. Most fields bind to snake_case keys, while name, description, notice, ext,
 * status and level bind by their field names. Under Gson an absent inbox_type leaves the field at
 * 0, the main inbox code, not the -1 default described on that field.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class ConversationCoreInfo implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;

    /**
     * 会话id
     */
    @SerializedName("conversation_id")
    public String conversationID;
    /**
     * 名称
     */
    public String name;
    /**
     * 会话类型
     */
    @SerializedName("conversation_type")
    public int conversationType;
    /**
     * 群类型
     */
    @SerializedName("group_type")
    public int groupType;
    /**
     * 群id
     */
    @SerializedName("con_short_id")
    public long conShortId;
    /**
     * 群主id
     */
    @SerializedName("owner_uid")
    public long ownerUid;
    /**
     * 创建者id
     */
    @SerializedName("creator_uid")
    public long creatorUid;
    /**
     * 群成员数量
     */
    @SerializedName("member_count")
    public long memberCount;
    /**
     * 头像图片url
     */
    @SerializedName("avatar_url")
    public String avatarURL;
    /**
     * 描述
     */
    public String description;
    /**
     * 群公告
     */
    public GroupNotice notice;
    /**
     * 群属性
     */
    @SerializedName("group_property")
    public GroupProperty groupProperty;
    /**
     * 接口返回的扩展字段
     */
    public Map<String, String> ext;
    /**
     * 群状态
     */
    public int status;
    /**
     * app id
     */
    @SerializedName("app_id")
    public int appId;
    /**
     * 收件箱类型。
     *
     * -1: 默认，跟着会话类型走. 0: 主收件箱 1: 低频人收件箱 2: 加密收件箱
     *
     * 只限前端使用
     */
    @SerializedName("inbox_type")
    public int inboxType;
    /**
     * 创建时间
     */
    @SerializedName("create_time")
    public long createTime;
    /**
     * 修改时间
     */
    @SerializedName("modify_time")
    public long modifyTime;
    public int level;
}
