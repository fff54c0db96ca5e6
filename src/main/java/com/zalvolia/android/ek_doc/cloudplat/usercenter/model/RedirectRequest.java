/*
 * Request model for a redirect step, carrying three single sign-on identity values, the Base block
 * and the state, code and callback strings.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class RedirectRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  /**
   * These three fields use X-Agw-Sso-* keys and are marked FieldType.HEADER, while state, code and
   * callback below are marked FieldType.QUERY.
   */
  @SerializedName("X-Agw-Sso-Id")
  @ExcludedField(FieldType.HEADER)
  public String sSOID;
  @SerializedName("X-Agw-Sso-Name")
  @ExcludedField(FieldType.HEADER)
  public String sSOName;
  @SerializedName("X-Agw-Sso-Username")
  @ExcludedField(FieldType.HEADER)
  public String sSOUsername;
  @SerializedName("Base")
  public Base base;
  @ExcludedField(FieldType.QUERY)
  public String state;
  @ExcludedField(FieldType.QUERY)
  public String code;
  @ExcludedField(FieldType.QUERY)
  public String callback;
}
