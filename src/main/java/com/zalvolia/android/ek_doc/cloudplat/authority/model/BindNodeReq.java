/*
 * A request model tying one node ID to a list of operator IDs of one operator type, plus the Base
 * header. Every field except base carries the ExcludedField(FieldType.BODY) marker.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RpcModel;

import java.io.Serializable;
import java.util.List;

@RpcModel
@RpcKeep
public class BindNodeReq
  implements Serializable {
  private static Class fieldTypeClassRef;
  private static final long serialVersionUID = 0L;
  @SerializedName("Base")
  public Base base;
  @ExcludedField(FieldType.BODY)
  @SerializedName("node_id")
  public String nodeID;
  @ExcludedField(FieldType.BODY)
  @SerializedName("operator_ids")
  public List<String> operatorIDs;
  /**
   * A primitive int, so an unset type is written as 0 rather than being left out.
   */
  @ExcludedField(FieldType.BODY)
  @SerializedName("operator_type")
  public int operatorType;
  
  static {
    fieldTypeClassRef = FieldType.class;
  }
}
