/*
 * One version entry in a document's history, holding its authors, a remark, the update time from
 * "update_time" and an int version number.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class DocHistoryVersion implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;

  private static final long serialVersionUID = 0L;
  public List<HistoryAuthor> authors;
  public String remark;
  @SerializedName("update_time")
  public long updateTime;
  public int version;

}
