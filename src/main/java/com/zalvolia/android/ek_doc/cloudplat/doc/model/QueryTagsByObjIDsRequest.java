/*
 * Request payload of a list of object ids under key object_ids, a long source and a Base object;
 * it carries no RequestModel or ExcludedField annotations.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class QueryTagsByObjIDsRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("object_ids")
  public List<String> objectIDs;

  public long source;

  @SerializedName("Base")
  public Base base;
}
