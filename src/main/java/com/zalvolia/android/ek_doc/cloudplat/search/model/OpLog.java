/*
 * One operation log entry: an operation type, an Operator, Produce and Result parts, an edition
 * number, the operation time and ExtraInfo.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class OpLog implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("operation_type")
  public int operationType;
  public Operator operator;
  public Produce produce;
  public int edition;
  public Result result;
  /**
   * Primitive long, so it is 0 when the op_time key is absent.
   */
  @SerializedName("op_time")
  public long opTime;
  @SerializedName("extra_info")
  public ExtraInfo extraInfo;
}
