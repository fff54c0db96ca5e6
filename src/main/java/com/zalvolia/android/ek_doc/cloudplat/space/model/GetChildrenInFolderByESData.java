/*
 * Page of folder contents from the ES listing: the path, the entities, a has_more flag, the
 * last_label used to ask for the next page, and node_list.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetChildrenInFolderByESData implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;

  public List<String> path;

  /**
   * 目录
   */
  public ListObjectEntities entities;

  /**
   * Primitive boolean here, so a missing has_more reads false; GetChildrenInFolderData uses
   * Boolean, which stays null instead.
   */
  @SerializedName("has_more")
  public boolean hasMore;

  @SerializedName("last_label")
  public String lastLabel;


  @SerializedName("node_list")
  public List<String> nodeList;

  private static final long serialVersionUID = 0L;
}
