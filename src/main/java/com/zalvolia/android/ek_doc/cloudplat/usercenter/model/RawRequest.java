/*
 * Holds a raw HTTP request as two strings: the header text under req_header and the body text
 * under req_body.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class RawRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  /**
   * http header
   */
  @SerializedName("req_header")
  public String reqHeader;
  /**
   * http request body
   */
  @SerializedName("req_body")
  public String reqBody;
}
