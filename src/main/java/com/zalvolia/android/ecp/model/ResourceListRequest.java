/*
 * Request naming the resources to fetch by id, together with an organisation id.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;
import app.rpc.invoke.annotation.ExcludedField;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class ResourceListRequest implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("ResourceIds")
  public List<Long> resourceIds;
  /**
   * Marked with FieldType.HEADER under the header-style key X-EK-Org-ID; as a primitive long it is
   * 0 when never set.
   */
  @SerializedName("X-EK-Org-ID")
  @ExcludedField(FieldType.HEADER)
  public long orgID;
}
