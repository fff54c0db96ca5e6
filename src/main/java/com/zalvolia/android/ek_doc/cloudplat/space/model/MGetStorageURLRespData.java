/*
 * Result of a storage URL batch: one StorageURL per entry.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MGetStorageURLRespData implements Serializable {

  private static Class fieldTypeClassRef = FieldType.class;


  private static final long serialVersionUID = 0L;

  /**
   * The Java name is obj but the JSON key is "uris", and it holds StorageURL objects, not strings.
   */
  @com.google.gson.annotations.SerializedName("uris")
  public List<StorageURL> obj;
}
