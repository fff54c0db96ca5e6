/*
 * One authority setting, pairing an object ID with a list of Collaborator entries.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MisSetAuthorityConfig implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * The JSON key is the singular "collaborator" even though the field holds a list.
   */
  @SerializedName("collaborator")
  public List<Collaborator> collaborators;

  @SerializedName("object_id")
  public String objectId;

}
