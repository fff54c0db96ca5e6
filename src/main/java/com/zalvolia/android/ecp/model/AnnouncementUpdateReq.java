/*
 * Gson-mapped edit request with the same fields and keys as AnnouncementCreateReq, including the
 * five FieldType.HEADER-tagged context fields, plus the AnnouncementID of the announcement being
 * changed.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class AnnouncementUpdateReq implements Serializable {


  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Left at 0 if never set, since Java defaults a long field to 0 and nothing in this class
   * assigns it.
   */
  @SerializedName("AnnouncementID")
  public long announcementID;

  @SerializedName("Title")
  public String title;

  @SerializedName("Author")
  public String author;

  @SerializedName("RawText")
  public String rawText;

  @SerializedName("RichText")
  public String richText;

  /**
   * Holds Long IDs, not the Resource objects found in Announcement.appendixs.
   */
  @SerializedName("AppendixIDs")
  public List<Long> appendixIDs;

  @SerializedName("OrganizationIDs")
  public List<String> organizationIDs;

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
