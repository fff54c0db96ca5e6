/*
 * A serializable holder for a list of AuthorityInfo entries and a long total count. With no
 * SerializedName, its JSON keys are list and total.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AuthorityBatch
  implements Serializable {
  private static Class fieldTypeClassRef;
  private static final long serialVersionUID = 0L;
  public List<AuthorityInfo> list;
  public long total;
  
  static {
    fieldTypeClassRef = FieldType.class;
  }
}
