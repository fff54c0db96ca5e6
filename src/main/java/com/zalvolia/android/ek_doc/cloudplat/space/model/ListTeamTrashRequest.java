/*
 * Request body for listing team trash; it carries only the Base object under the key "Base".
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ListTeamTrashRequest implements Serializable {

  /**
   * Static, so it is never part of the serialized form.
   */
  private static Class fieldTypeClassRef = FieldType.class;


  private static final long serialVersionUID = 0L;

  @SerializedName("Base")
  public Base base;

}
