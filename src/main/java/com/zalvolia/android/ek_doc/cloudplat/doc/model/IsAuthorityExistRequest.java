/*
 * Asks whether an authority exists for a given object and operator, wrapped with the Base header.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class IsAuthorityExistRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("Base")
  public Base base;

  public String authority;

  /**
   * In this package Object means the local model class with object_id and object_type, not
   * java.lang.Object.
   */
  public Object object;

  public Operator operator;

}
