/*
 * Holds two URL strings under resource_url and resource_url_raw; both stay null when the response
 * lacks them.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings("all")
public class AudioLoudNormRespData implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("resource_url")
  public String resourceUrl;

  @SerializedName("resource_url_raw")
  public String resourceUrlRaw;

}
