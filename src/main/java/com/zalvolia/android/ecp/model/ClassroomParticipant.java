/*
 * Describes one participant in a classroom room: a room user id, a room role, a member type, a
 * student or staff number and an organization id. Unlike CalendarUserInfo, the ids here are
 * Strings, so an absent key yields null rather than 0, while the two int fields still default to
 * 0.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ClassroomParticipant implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;

    /**
     * 用户ID
     */
    @SerializedName("room_user_id")
    public String roomUserId;
    /**
     * 用户在连线房间中角色
     */
    @SerializedName("room_role")
    public int roomRole;
    /**
     * 会员类型
     */
    @SerializedName("member_type")
    public int memberType;
    /**
     * 学号/工号
     */
    @SerializedName("student_id")
    public String studentId;
    /**
     * 组织Id
     */
    @SerializedName("org_id")
    public String orgId;
}
