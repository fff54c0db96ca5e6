/*
 * Gson-mapped page of announcements, with a total, the page number, the page size and the
 * BaseResp.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AnnouncementListResp implements Serializable {


  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("AnnouncementList")
  public List<Announcement> announcementList;

  /**
   * Declared long while Page and PageSize are int; those two fields reuse the same keys as
   * AnnouncementListReq.
   */
  @SerializedName("Total")
  public long total;

  @SerializedName("Page")
  public int page;

  @SerializedName("PageSize")
  public int pageSize;

  @SerializedName("base_resp")
  public BaseResp baseResp;
}
