/*
 * Describes one member record: organisation, user and student ids, plus integer codes for member
 * type, login role and organisation type.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class MemberInfo implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  /**
   * org_id
   */
  @SerializedName("org_id")
  public String orgID;
  /**
   * Kept as a plain int rather than an enum, so any number the server sends is kept as it is.
   */
  @SerializedName("member_type")
  public int memberType;
  @SerializedName("login_role")
  public int loginRole;
  /**
   * The Java name differs from the JSON key. Gson matches on the key string, so the field can be
   * renamed freely but the key string must stay unchanged.
   */
  @SerializedName("insititution_type_field_type")
  public int orgType;
  @SerializedName("student_id")
  public String studentID;
  /**
   * userid
   */
  @SerializedName("user_id")
  public String userID;
}
