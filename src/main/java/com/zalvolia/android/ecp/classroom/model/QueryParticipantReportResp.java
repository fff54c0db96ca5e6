/*
 * Reply carrying the BaseResp block, a list of UserReport entries and a long Total, decoded by
 * Gson under the names shown.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class QueryParticipantReportResp implements Serializable {
  @SerializedName("BaseResp")
  public BaseResp baseResp;
  /**
   * Null if the reply omits UserReport, because Gson leaves missing fields at their defaults.
   */
  @SerializedName("UserReport")
  public List<UserReport> userReport;
  @SerializedName("Total")
  public long total;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
}
