/*
 * Request model holding a tos_key string marked ExcludedField(FieldType.BODY) and the shared Base
 * block, which carries no ExcludedField mark.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
@SuppressWarnings("all")
public class AudioLoudNormReq implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * When left null, Gson with default settings omits this key when writing.
   */
  @ExcludedField(FieldType.BODY)
  @SerializedName("tos_key")
  public String tosKey;

  @SerializedName("Base")
  public Base base;

}
