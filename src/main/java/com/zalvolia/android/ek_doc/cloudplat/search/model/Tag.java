/*
 * A single key and value string pair, written under its field names because neither field carries
 * SerializedName.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings("all")
public class Tag implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  public String key;

  public String value;

}
