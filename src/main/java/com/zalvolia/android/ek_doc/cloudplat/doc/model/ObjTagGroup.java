/*
 * Groups a list of Tag entries under one object ID.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ObjTagGroup implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("object_id")
  public String objectID;

  /**
   * Read from the "tags" key, and null rather than empty when that key is missing.
   */
  public List<Tag> tags;

}
