/*
 * Batch reply that gives a size for each string key in DocSizeMap, along with BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class MGetDocResourceSizeResp implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("BaseResp")
  public BaseResp baseResp;

  /**
   * Values are boxed Long, so get on a missing key returns null, and unboxing that null into a
   * long throws NullPointerException.
   */
  @SerializedName("DocSizeMap")
  public Map<String, Long> docSizeMap;

}
