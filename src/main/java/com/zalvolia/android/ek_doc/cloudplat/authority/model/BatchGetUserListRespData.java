/*
 * A serializable holder whose list field is a map from string keys to lists of Collaborator, read
 * under the JSON key list.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class BatchGetUserListRespData
  implements Serializable {
  private static Class fieldTypeClassRef;
  private static final long serialVersionUID = 0L;
  public Map<String, List<Collaborator>> list;
  
  static {
    fieldTypeClassRef = FieldType.class;
  }
}
