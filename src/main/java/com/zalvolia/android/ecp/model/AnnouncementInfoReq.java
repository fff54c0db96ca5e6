/*
 * Gson-mapped lookup request holding one AnnouncementID plus the same five FieldType.HEADER-tagged
 * context fields used by the create, list and update requests.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class AnnouncementInfoReq implements Serializable {


  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("AnnouncementID")
  public long announcementID;

  @SerializedName("X-EK-Org-Type")
  @ExcludedField(FieldType.HEADER)
  public int orgType;

  @SerializedName("X-EK-Student-ID")
  @ExcludedField(FieldType.HEADER)
  public long studentID;

  @SerializedName("X-EK-Org-ID")
  @ExcludedField(FieldType.HEADER)
  public long orgID;

  @SerializedName("X-EK-Member-Type")
  @ExcludedField(FieldType.HEADER)
  public int memberType;

  @SerializedName("X-EK-Cloud-Individual-Version")
  @ExcludedField(FieldType.HEADER)
  public boolean cloudIndividualVersion;
}
