/*
 * Envelope for task notices: an int type plus one field per payload kind, among them new, updated,
 * topped and withdrawn tasks, task record events, class list changes and review record counts.
 * Gson fills only the keys present in the JSON, so unused payloads stay null. Nothing here links
 * type to the filled field, so readers must null-check each one.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TaskNoticeMessage implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	public int type;
	@SerializedName("new_task")
	public NewTaskNoticeMessage newTask;
	@SerializedName("update_task")
	public UpdateTaskNoticeMessage updateTask;
	@SerializedName("top_task")
	public TopTaskNoticeMessage topTask;
	@SerializedName("withdraw_task")
	public WithdrawTaskNoticeMessage withdrawTask;
	@SerializedName("new_task_record")
	public NewTaskRecordNoticeMessage newTaskRecord;
	@SerializedName("task_record_status")
	public TaskRecordStatusNoticeMessage taskRecordStatus;
	@SerializedName("top_task_record")
	public TopTaskRecordNoticeMessage topTaskRecord;
	@SerializedName("class_list")
	public ClassListChangeMessage classList;
	@SerializedName("review_record")
	public ParentBindStudentReviewRecordCntChangeMessage reviewRecord;

}
