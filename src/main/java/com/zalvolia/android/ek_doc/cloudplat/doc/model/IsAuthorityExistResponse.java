/*
 * Answer to the existence check: a boolean result plus status, message and BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class IsAuthorityExistResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("BaseResp")
  public BaseResp baseResp;

  /**
   * Read from the lowercase "exist" key; if that key is missing it stays false, which looks the
   * same as a negative answer.
   */
  public boolean exist;

  public String msg;

  public int status;

}
