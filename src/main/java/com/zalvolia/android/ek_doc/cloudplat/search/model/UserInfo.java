/*
 * Holds province, city and area as plain int codes; as primitives they default to 0 when absent
 * and Gson always writes them.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings("all")
public class UserInfo implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  public int province;

  public int city;

  public int area;

}
