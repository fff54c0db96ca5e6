package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * If its key is absent, ext stays null rather than empty. A missing role or createTime reads as 0,
 * which looks the same as a 0 that was sent. Both ext and role are keyed by their field names.
 */
@RpcKeep
public class ConversationParticipant implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * the primary ID for participant
     */
    @SerializedName("participant_id")
    public long participantID;
    /**
     * the nick name of participant
     */
    @SerializedName("nick_name")
    public String nickName;
    /**
     * participant role
     */
    public int role;
    /**
     * create time of participant
     */
    @SerializedName("create_time")
    public long createTime;
    /**
     * the Extension field
     */
    public Map<String, String> ext;
}
