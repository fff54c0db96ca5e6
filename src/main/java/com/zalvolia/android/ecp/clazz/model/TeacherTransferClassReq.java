/*
 * Request to move a class to a new admin teacher. Its fields and keys match the transfer-and-leave
 * request exactly: three X-ek values marked as HEADER, plus class_id and new_admin_teacher_id in
 * the body.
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
public class TeacherTransferClassReq implements Serializable {
  private static final long serialVersionUID = 0L;
 private static Class fieldTypeClassRef = FieldType.class;
 @SerializedName("X-ek-member-type")
  @ExcludedField(FieldType.HEADER)
  public long memberType;

 @SerializedName("X-ek-org-id")
  @ExcludedField(FieldType.HEADER)
  public long orgID;

 @SerializedName("X-ek-user-id")
  @ExcludedField(FieldType.HEADER)
  public long userID;

 /**
  * classID and newAdminTeacherID are longs, so omitting either sends 0, not an absent key.
  */
 @SerializedName("class_id")
  public long classID;

 @SerializedName("new_admin_teacher_id")
  public long newAdminTeacherID;

}
