/*
 * Request to update an existing task, identified by id. Identity fields are marked as HEADER
 * values. The body carries receivers, title, a start and end date as longs, notice content,
 * execute mode and confirmAction. Fields without SerializedName keep their Java names as JSON
 * keys.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RequestModel
@RpcKeep
public class UpdateTaskReq implements Serializable {
  private static final long serialVersionUID = 0L;
 private static Class fieldTypeClassRef = FieldType.class;
 public Map<String, List<String>> headers;

 @SerializedName("X-ek-member-type")
  @ExcludedField(FieldType.HEADER)
  public long memberType;

 @SerializedName("X-ek-org-id")
  @ExcludedField(FieldType.HEADER)
  public long orgId;

 @SerializedName("X-ek-user-id")
  @ExcludedField(FieldType.HEADER)
  public long userId;

 /**
  * Gson writes this under receivers; a null list is left out, since Gson skips nulls by default.
  */
 public List<Receiver> receivers;

 public String title;

 @SerializedName("start_date")
  public long startDate;

 @SerializedName("end_date")
  public long endDate;

 @SerializedName("notice_content")
  public NoticeContent noticeContent;

 /**
  * The task to update. Its key is plain id, and it stays 0 if never set.
  */
 public long id;

 @SerializedName("execute_mode")
  public TaskExecuteMode executeMode;

 /**
  * confirmAction is a bare int, so 0 is sent when it is not set.
  */
 @SerializedName("confirm_action")
  public int confirmAction;

}
