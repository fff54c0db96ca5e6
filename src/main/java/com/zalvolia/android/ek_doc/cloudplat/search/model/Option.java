/*
 * One option by integer id, holding its list of key/value OptionValue entries under option_values.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Option implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  /**
   * Primitive id reads as 0 when option_id is missing.
   */
  @SerializedName("option_id")
  public int optionId;
  @SerializedName("option_values")
  public List<OptionValue> optionValues;
}
