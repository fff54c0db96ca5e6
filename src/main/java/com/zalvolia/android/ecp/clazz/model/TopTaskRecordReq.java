/*
 * Request to set a task record to top within a class. orgId, userId and memberType are marked as
 * HEADER values. classId and the receiver record id are body keys. The record id uses the key
 * recevier_task_record_id exactly as spelled.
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
public class TopTaskRecordReq implements Serializable {
  private static final long serialVersionUID = 0L;
 private static Class fieldTypeClassRef = FieldType.class;
 /**
  * Extra headers, each name mapped to a list of values. It has no SerializedName, so Gson uses the
  * key headers.
  */
 public Map<String, List<String>> headers;

 @SerializedName("X-ek-org-id")
  @ExcludedField(FieldType.HEADER)
  public long orgId;

 @SerializedName("class_id")
  public long classId;

 @SerializedName("X-ek-user-id")
  @ExcludedField(FieldType.HEADER)
  public long userId;

 @SerializedName("X-ek-member-type")
  @ExcludedField(FieldType.HEADER)
  public long memberType;

 @SerializedName("recevier_task_record_id")
  public long recevierTaskRecordId;

}
