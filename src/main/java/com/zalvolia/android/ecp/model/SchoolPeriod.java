/*
 * A time span given by start and end values.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SchoolPeriod implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Both are longs whose unit this class does not fix; each is 0 when its key is missing.
   */
  @SerializedName("start_time")
  public long startTime;

  @SerializedName("end_time")
  public long endTime;
}
