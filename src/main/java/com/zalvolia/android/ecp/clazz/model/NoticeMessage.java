/*
 * Envelope for a pushed notice: an int type plus one field per notice kind, matching
 * NoticeMessageType codes 1 to 9 by name. type can be decoded with NoticeMessageType.findByValue,
 * and then the matching field read.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class NoticeMessage implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Nothing here ties type to which field is filled, so check the chosen field for null. For
     * example, type 7 points at newTask.
     */
    public int type;
    @SerializedName("new_task_record") public NewTaskRecordNoticeMessage newTaskRecord;
    @SerializedName("task_record_status") public TaskRecordStatusNoticeMessage taskRecordStatus;
    @SerializedName("top_task_record") public TopTaskRecordNoticeMessage topTaskRecord;
    @SerializedName("top_task") public TopTaskNoticeMessage topTask;
    @SerializedName("review_record") public ParentBindStudentReviewRecordCntChangeMessage reviewRecord;
    @SerializedName("class_list") public ClassListChangeMessage classList;
    @SerializedName("new_task") public NewTaskNoticeMessage newTask;
    @SerializedName("update_task") public UpdateTaskNoticeMessage updateTask;
    @SerializedName("withdraw_task") public WithdrawTaskNoticeMessage withdrawTask;
}
