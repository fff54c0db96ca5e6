/*
 * Request for a page of rooms filtered by KeyWord, a StartTime and EndTime pair and a
 * TimeRangeType code, with identity sent in the five X-EK fields tagged with the HEADER field
 * type.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class QueryRoomsReq implements Serializable {
  @SerializedName("X-EK-Org-Id")
  @ExcludedField(value = FieldType.HEADER)
  public long orgId;
  @SerializedName("X-EK-Org-Type")
  @ExcludedField(value = FieldType.HEADER)
  public long orgType;
  @SerializedName("X-EK-User-Id")
  @ExcludedField(value = FieldType.HEADER)
  public long userId;
  @SerializedName("X-EK-Member-Type")
  @ExcludedField(value = FieldType.HEADER)
  public long memberType;
  @SerializedName("X-EK-Student-Id")
  @ExcludedField(value = FieldType.HEADER)
  public long studentId;
  /**
   * Offset and Limit page the rooms, and the matching QueryRoomsResp.total is an int, unlike the
   * long totals of the participant queries.
   */
  @SerializedName("Offset")
  public int offset;
  @SerializedName("Limit")
  public int limit;
  @SerializedName("KeyWord")
  public String keyWord;
  /**
   * The code fixes no unit for these longs, so keep the unit that existing callers use.
   */
  @SerializedName("StartTime")
  public long startTime;
  @SerializedName("EndTime")
  public long endTime;
  @SerializedName("TimeRangeType")
  public int timeRangeType;
  @SerializedName("Base")
  public Base base;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
}
