/*
 * Common status block carried by responses under "BaseResp": an int status code, a message string
 * and a string-to-string extra map. A missing StatusCode deserializes as 0, because the field is a
 * primitive int.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class BaseResp implements Serializable {
   private static final long serialVersionUID=0L;
   private static Class fieldTypeClassRef = FieldType.class;

  /**
   * 业务status code
   */
  @SerializedName(value = "StatusCode")
  public int statusCode;

  /**
   * 错误信息
   */
  @SerializedName(value = "StatusMessage")
  public String statusMessage;

  /**
   * 额外内容
   */
  @SerializedName(value = "Extra")
  public Map<String, String> extra;
}
