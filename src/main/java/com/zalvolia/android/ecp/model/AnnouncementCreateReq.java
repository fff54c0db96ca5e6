/*
 * Gson-mapped request to create an announcement, with the title, author, raw and rich text,
 * attachment IDs and organization IDs. It also carries five caller-context fields tagged
 * FieldType.HEADER.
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
public class AnnouncementCreateReq implements Serializable {


  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("Title")
  public String title;

  @SerializedName("Author")
  public String author;

  @SerializedName("RawText")
  public String rawText;

  @SerializedName("RichText")
  public String richText;

  /**
   * Attachments are sent here as Long IDs, while Announcement returns them as Resource objects
   * under Appendixs.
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
