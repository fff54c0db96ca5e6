/*
 * Extra data attached to a resource; for a video resource it holds the video id, read from the
 * JSON key Vid.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ResourceExtension implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * 视频资源额外信息时候，存vid
   */
  @SerializedName("Vid")
  public String vid;
}
