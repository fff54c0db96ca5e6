/*
 * Gson-mapped paged query for announcements, with the page number and size, query type, search
 * word and organization type. It also carries five FieldType.HEADER-tagged context fields.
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
public class AnnouncementListReq implements Serializable {


  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("Page")
  public int page;

  @SerializedName("PageSize")
  public int pageSize;

  /**
   * Holds an integer code: AnnouncementQueryType.findByValue(3) gives ThisOrg, and an unlisted
   * code such as 9 gives null.
   */
  @SerializedName("QueryType")
  public int queryType;

  @SerializedName("Word")
  public String word;

  /**
   * AnnouncementOrgType.findByValue(100) gives All, while any value from 4 to 99 gives null.
   */
  @SerializedName("AnnouncementOrgType")
  public int announcementOrgType;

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
