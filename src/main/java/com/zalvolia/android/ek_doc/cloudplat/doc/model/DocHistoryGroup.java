/*
 * Groups a list of DocHistoryVersion entries under one update_time value; each version in turn
 * lists its HistoryAuthor entries, a remark and a version number.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class DocHistoryGroup implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;

  private static final long serialVersionUID = 0L;
  public List<DocHistoryVersion> versions;
  @SerializedName("update_time")
  public long updateTime;

}
