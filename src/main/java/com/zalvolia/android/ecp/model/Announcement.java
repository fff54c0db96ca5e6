/*
 * Gson-mapped announcement record read from PascalCase JSON keys. It holds the title, author,
 * plain and rich text, target organizations and Resource attachments. It also has creator, updater
 * and deleter IDs with their timestamps, the owner, integer type, tag and status codes, and lists
 * of highlight strings.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Announcement implements Serializable {


  /**
   * Changing this value makes Java deserialization reject instances that were serialized with the
   * old value.
   */
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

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

  @SerializedName("Organizations")
  public List<AnnouncementOrganization> organizations;

  @SerializedName("Appendixs")
  public List<Resource> appendixs;

  @SerializedName("CreateID")
  public long createID;

  @SerializedName("CreateAt")
  public long createAt;

  @SerializedName("UpdateID")
  public long updateID;

  @SerializedName("UpdateAt")
  public long updateAt;

  @SerializedName("DeleteID")
  public long deleteID;

  @SerializedName("DeleteAt")
  public long deleteAt;

  @SerializedName("Owner")
  public AnnouncementMember owner;

  /**
   * AnnouncementOrgType.findByValue(100) gives All; when the key is absent the field stays 0,
   * which that enum maps to Unknown.
   */
  @SerializedName("AnnouncementOrgType")
  public int announcementOrgType;

  @SerializedName("AnnouncementTag")
  public int announcementTag;

  /**
   * Holds an integer code, not an enum: AnnouncementStatus.findByValue(1) gives Published, while a
   * code it lacks, such as 5, gives null.
   */
  @SerializedName("Status")
  public int status;

  @SerializedName("Highlights")
  public List<String> highlights;

  @SerializedName("TextHighlights")
  public List<String> textHighlights;

  @SerializedName("TitleHighlights")
  public List<String> titleHighlights;
}
