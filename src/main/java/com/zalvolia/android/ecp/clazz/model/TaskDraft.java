/*
 * Draft form of a task with the same JSON keys as Task for dates, audit fields, title, type,
 * confirm action, execution mode, receivers and notice content. It has no id, status, survey
 * content, names or actual status; TaskTemplate has the same fields again, minus receivers.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class TaskDraft implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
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
	public String title;
	public int type;
	@SerializedName("confirm_action")
	public int confirmAction;
	@SerializedName("execute_mode")
	public TaskExecuteMode executeMode;
	public List<Receiver> receivers;
	@SerializedName("notice_content")
	public NoticeContent noticeContent;
	@SerializedName("updater_role")
	public long updaterRole;
	@SerializedName("creator_role")
	public long creatorRole;

}
