/*
 * Identifies an object by a string ID and an int type code. Because the class is named Object, an
 * unqualified Object in this package means this class rather than java.lang.Object.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Object implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("object_id")
  public String objectId;

  @SerializedName("object_type")
  public int objectType;

}
