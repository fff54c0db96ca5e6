/*
 * Request to hand a class to a new admin teacher and leave it. memberType, orgID and userID are
 * marked with ExcludedField(FieldType.HEADER) under X-ek names. classID and newAdminTeacherID go
 * out under class_id and new_admin_teacher_id.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class TeacherTransferAndLeaveClassReq implements Serializable {
  private static final long serialVersionUID = 0L;
 private static Class fieldTypeClassRef = FieldType.class;
 /**
  * All identity fields are primitive longs, so any field left unset holds 0 rather than null.
  */
 @SerializedName("X-ek-member-type")
  @ExcludedField(FieldType.HEADER)
  public long memberType;

 @SerializedName("X-ek-org-id")
  @ExcludedField(FieldType.HEADER)
  public long orgID;

 @SerializedName("X-ek-user-id")
  @ExcludedField(FieldType.HEADER)
  public long userID;

 @SerializedName("class_id")
  public long classID;

 @SerializedName("new_admin_teacher_id")
  public long newAdminTeacherID;

}
