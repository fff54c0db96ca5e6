/*
 * Request that sends an old IM card message string together with a sharer id and a type code,
 * paired with RefreshImCardMsgResp, whose NewMsg holds the returned string; the five X-EK identity
 * fields carry the HEADER field type.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class RefreshImCardMsgReq implements Serializable {
  @SerializedName("X-EK-Org-Id")
  @ExcludedField(value = FieldType.HEADER)
  public long orgId;
  @SerializedName("X-EK-Org-Type")
  @ExcludedField(value = FieldType.HEADER)
  public long orgType;
  @SerializedName("X-EK-User-Id")
  @ExcludedField(value = FieldType.HEADER)
  public long userId;
  @SerializedName("X-EK-Member-Type")
  @ExcludedField(value = FieldType.HEADER)
  public long memberType;
  @SerializedName("X-EK-Student-Id")
  @ExcludedField(value = FieldType.HEADER)
  public long studentId;
  @SerializedName("ShareSender")
  public long shareSender;
  /**
   * Int card type code, which RefreshCardType.getValue() can supply, for example 1 for
   * ShareInvite.
   */
  @SerializedName("Type")
  public int type;
  @SerializedName("OldMsg")
  public String oldMsg;
  @SerializedName("Base")
  public Base base;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
}
