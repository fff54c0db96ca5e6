/*
 * Filter term over points: an operator code with lists of sources, point ids, minor values and
 * difficulties.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class PointTerm implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  public Integer operator;
  public List<Integer> source;
  /**
   * The singular key point_id still holds a list of ids.
   */
  @SerializedName("point_id")
  public List<Long> pointId;
  public List<Integer> minor;
  public List<Integer> difficulty;
}
