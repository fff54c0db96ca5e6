/*
 * Payload of the ES folder-count reply: how many children the folder has, and the folder's own
 * ObjectInfo under folder_info.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetChildrenCountInFolderByESData implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Primitive int, so a missing count reads as 0, not null.
   */
  public int count;

  @SerializedName("folder_info")
  public ObjectInfo folderInfo;

  private static final long serialVersionUID = 0L;
}
