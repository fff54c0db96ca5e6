/*
 * One page of user resources: the Resource entries and a total count.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ListUserResourceData implements Serializable {

  private static Class fieldTypeClassRef = FieldType.class;


  private static final long serialVersionUID = 0L;

  public List<Resource> resources;

  /**
   * Primitive long, so it reads 0 when absent.
   */
  public long total;
}
