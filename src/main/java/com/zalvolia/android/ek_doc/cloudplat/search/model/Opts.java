/*
 * Request options: tree ids, format, zones, point classes and sources, business and scene ids as
 * filters, plus boolean switches and a deduplicate int.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Opts implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("tree_ids")
  public List<Long> treeIds;
  public String format;
  public List<Integer> zone;
  @SerializedName("point_class")
  public List<Integer> pointClass;
  /**
   * The boolean switches are primitives, so under Gson's default settings they are always written,
   * as false when never set.
   */
  @SerializedName("review_info")
  public boolean reviewInfo;
  @SerializedName("convert_origin_point")
  public boolean convertOriginPoint;
  @SerializedName("no_detail")
  public boolean noDetail;
  /**
   * A plain string here, unlike Item.bundler which is a Bundler object.
   */
  public String bundler;
  public boolean latex2img;
  @SerializedName("point_source")
  public List<Integer> pointSource;
  @SerializedName("use_master_db")
  public boolean useMasterDB;
  /**
   * Plain int under key deduplicate, 0 unless set.
   */
  public int deduplicate;
  @SerializedName("bank_business_ids")
  public List<Integer> bankBusinessIds;
  @SerializedName("scene_ids")
  public List<Integer> sceneIds;
}
