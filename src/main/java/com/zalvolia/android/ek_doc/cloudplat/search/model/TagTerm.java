/*
 * Pairs one key with a list of string values, the list form of Tag; both fields keep their Java
 * names as JSON keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@SuppressWarnings("all")
public class TagTerm implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  public String key;

  public List<String> value;

}
