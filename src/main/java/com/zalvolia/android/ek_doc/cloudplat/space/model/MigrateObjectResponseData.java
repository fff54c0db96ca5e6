/*
 * Migration result holding the identifier assigned to the migrated object.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class MigrateObjectResponseData implements Serializable {

  private static Class fieldTypeClassRef = FieldType.class;


  private static final long serialVersionUID = 0L;

  /**
   * Read from the JSON key "obj_token", though the Java field is named spaceObjectID.
   */
  @SerializedName("obj_token")
  public String spaceObjectID;
}
