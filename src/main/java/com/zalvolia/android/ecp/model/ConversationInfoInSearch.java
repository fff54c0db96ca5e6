/*
 * Holds one conversation as returned by a search: string and numeric ids, an int type code, create
 * and modify times, and group details such as name, avatar, owner, group type and member count.
 * Gson reads and writes each field under the snake_case key in its SerializedName, and name, which
 * has none, under "name". ConversationType.findByValue turns the type code 1, 2 or 3 into an enum
 * constant and gives null for any other number.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ConversationInfoInSearch implements Serializable {
    /**
     * Java serialization compares this id with the one stored in a serialized object, so changing
     * it makes earlier saved instances fail to load.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("conversation_id")
    public String conversationID;
    /**
     * the type of conversation
     */
    @SerializedName("conversation_type")
    public int conversationType;
    /**
     * group_property
     */
    @SerializedName("group_property")
    public GroupProperty groupProperty;
    /**
     * create_time
     * conversation's create_time
     */
    @SerializedName("create_time")
    public long createTime;
    /**
     * modify_time
     * conversation's modify_time
     */
    @SerializedName("modify_time")
    public long modifyTime;
    /**
     * name
     * group's name
     */
    public String name;
    /**
     * avatar_url
     * group's avatar_url
     */
    @SerializedName("avatar_url")
    public String avatarURL;
    /**
     * @brief owner_uid
     * @brief group's owner
     */
    @SerializedName("owner_uid")
    public long ownerUid;
    /**
     * con_short_id
     */
    @SerializedName("con_short_id")
    public long conShortId;
    /**
     * group_type
     * group's group_type
     */
    @SerializedName("group_type")
    public int groupType;
    /**
     * member_count
     * group's member_count
     */
    @SerializedName("member_count")
    public long memberCount;
}
