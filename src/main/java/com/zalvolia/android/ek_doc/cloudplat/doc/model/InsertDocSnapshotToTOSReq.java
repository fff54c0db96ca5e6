/*
 * Request that sends a document snapshot: the Base header, the document ID and version, and the
 * snapshot bytes, each under a capitalised key set by SerializedName.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.nio.ByteBuffer;

@RpcKeep
public class InsertDocSnapshotToTOSReq implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("Base")
  public Base base;

  @SerializedName("Content")
  public ByteBuffer content;

  @SerializedName("DocID")
  public String docID;

  /**
   * Primitive int, so a version that is never set is sent as 0.
   */
  @SerializedName("Version")
  public int version;

}
