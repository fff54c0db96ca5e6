/*
 * Pairs a field name with an integer change type, as read from or written to JSON.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ChangeField implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  /**
   * Primitive int, so a missing change_type key leaves it at 0.
   */
  @SerializedName("change_type")
  public int changeType;

  public String field;
}
