/*
 * Object settings whose fields are all boxed, so any of them can be left null.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ObjectConfig implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  public Integer admin;

  public Integer comment;

  /**
   * Named mPublic because public is a Java keyword; SerializedName maps it back to the "public"
   * key.
   */
  @SerializedName("public")
  public Boolean mPublic;

  @SerializedName("public_level")
  public Integer publicLevel;

  public Integer security;

}
