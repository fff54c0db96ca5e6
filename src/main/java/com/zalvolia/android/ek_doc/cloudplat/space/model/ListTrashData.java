/*
 * Trash listing payload: the entities maps plus objectList, without the hasMore, lastLabel, page
 * and total fields of ListObjectResponseData.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ListTrashData implements Serializable {

  /**
   * Static, so it is never serialized.
   */
  private static Class fieldTypeClassRef = FieldType.class;


  private static final long serialVersionUID = 0L;

  public ListObjectEntities entities;

  @com.google.gson.annotations.SerializedName("object_list")
  public List<String> objectList;
}
