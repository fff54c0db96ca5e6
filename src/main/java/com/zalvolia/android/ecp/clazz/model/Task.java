/*
 * Full task record as read from JSON: audit ids and timestamps, start and end dates, and status,
 * title, type and confirm action, with status, type and confirm action held as plain ints. It also
 * has a nested execution mode, receivers, notice or survey content, creator and updater names and
 * roles, and the actual status. TaskRecord embeds one Task, while TaskDraft and TaskTemplate
 * repeat most of these keys without id, status or actual status.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Task implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	public long id;
	@SerializedName("org_id")
	public long orgId;
	@SerializedName("created_at")
	public long createdAt;
	@SerializedName("created_by")
	public long createdBy;
	@SerializedName("updated_at")
	public long updatedAt;
	@SerializedName("updated_by")
	public long updatedBy;
	@SerializedName("start_date")
	public long startDate;
	@SerializedName("end_date")
	public long endDate;
	public int status;
	public String title;
	public int type;
	@SerializedName("confirm_action")
	public int confirmAction;
	@SerializedName("execute_mode")
	public TaskExecuteMode executeMode;
	public List<Receiver> receivers;
	@SerializedName("notice_content")
	public NoticeContent noticeContent;
	@SerializedName("survey_content")
	public SurveyContent surveyContent;
	@SerializedName("updater_name")
	public String updaterName;
	@SerializedName("updater_role")
	public long updaterRole;
	@SerializedName("creator_name")
	public String creatorName;
	@SerializedName("creator_role")
	public long creatorRole;
	@SerializedName("actual_status")
	public TaskActualStatus actualStatus;

}
