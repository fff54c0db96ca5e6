/*
 * Result of a document query: a session id, a list of DocQueryDetail entries under the key "list",
 * a has_more flag and a last_label string.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class DocQueryData implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;

  private static final long serialVersionUID = 0L;
  @SerializedName("session_id")
  public String sessionID;
  @SerializedName("list")
  public List<DocQueryDetail> docList;
  /**
   * A missing has_more key leaves this false, because Gson keeps the primitive at its default.
   */
  @SerializedName("has_more")
  public boolean hasMore;
  @SerializedName("last_label")
  public String lastLabel;

}
