package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Each range is a raw int with no enum here, so whatever value the server sends is kept as it is.
 * An absent key reads as 0, which cannot be told apart from an explicit 0.
 */
@RpcKeep
public class ConversationSettingExt implements Serializable {
    /**
     * Keep this fixed. A new value breaks reading objects serialized earlier.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * edit_group_info_range
     * the range for edit group info
     */
    @SerializedName("edit_group_info_range")
    public int editGroupInfoRange;
    /**
     * speak_range
     * the range for speak
     */
    @SerializedName("speak_range")
    public int speakRange;
    /**
     * invite_and_add_member_range
     * the range for inviting member and adding member
     */
    @SerializedName("invite_and_add_member_range")
    public int inviteAndAddMemberRange;
    /**
     * at_all_range
     * the range for @all
     */
    @SerializedName("at_all_range")
    public int atAllRange;
    /**
     * enter_group_msg_range
     * the range of enter group msg show
     */
    @SerializedName("enter_group_msg_range")
    public int enterGroupMsgRange;
    /**
     * leave_group_msg_range
     * the range of leave group  msg show
     */
    @SerializedName("leave_group_msg_range")
    public int leaveGroupMsgRange;
    /**
     * start_video_conference_range
     * the range for starting a video conference
     */
    @SerializedName("start_video_conference_range")
    public int startVideoConferenceRange;
}
