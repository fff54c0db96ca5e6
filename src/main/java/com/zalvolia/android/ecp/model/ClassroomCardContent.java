/*
 * Holds what a classroom card shows: the room id and name, a title and subtitle, the lecturer's
 * name, start and end times in milliseconds, and nested ClassroomParticipant and ClassroomPopMsg
 * objects. cardType and actionType are raw ints that ClassroomCardType.findByValue and
 * ClassroomCardActionType.findByValue can decode, and updateItems is a list of ints that
 * ClassroomCardUpdateItem.findByValue can decode, for example 2 to Time. Under Gson, absent keys
 * leave the times and ints at 0 and the strings, the list and the nested objects null.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 连线卡片内容
 */
@RpcKeep
public class ClassroomCardContent implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;

    /**
     * 房间ID(PB：必选）)
     */
    @SerializedName("classroom_id")
    public String classroomId;
    /**
     * 卡片标题(邀请连线、申请连线、有新的连线资源)
     */
    public String title;
    /**
     * 房间名
     */
    @SerializedName("classroom_name")
    public String classroomName;
    /**
     * 房间创建者姓名
     */
    @SerializedName("lecturer_name")
    public String lecturerName;
    /**
     * 子标题
     */
    @SerializedName("sub_title")
    public String subTitle;
    /**
     * 开始时间(ms)
     */
    @SerializedName("start_time")
    public long startTime;
    /**
     * 结束时间(ms)
     */
    @SerializedName("end_time")
    public long endTime;
    /**
     * 卡片类型
     */
    @SerializedName("card_type")
    public int cardType;
    /**
     * 按钮动作
     */
    @SerializedName("action_type")
    public int actionType;
    /**
     * 审核ID
     */
    @SerializedName("approve_id")
    public String approveId;
    /**
     * 参会者
     */
    public ClassroomParticipant participant;
    /**
     * 更新项
     */
    @SerializedName("update_items")
    public List<Integer> updateItems;
    /**
     * 个人弹窗消息
     */
    @SerializedName("pop_msg")
    public ClassroomPopMsg popMsg;
}
