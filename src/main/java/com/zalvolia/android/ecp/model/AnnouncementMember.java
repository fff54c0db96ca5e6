/*
 * Gson-mapped member identity holding user and student IDs, integer org and member type codes, and
 * the AnnouncementOrganization it belongs to.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AnnouncementMember implements Serializable {


  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("UserID")
  public long userID;

  @SerializedName("StudentID")
  public long studentID;

  @SerializedName("OrgType")
  public int orgType;

  @SerializedName("MemberType")
  public int memberType;

  /**
   * Java serialization of a member can include this nested object because AnnouncementOrganization
   * is also Serializable.
   */
  @SerializedName("Organization")
  public AnnouncementOrganization organization;
}
