/*
 * Request to look up a user by phone number; phone has no @SerializedName, so its JSON key is
 * phone.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class SearchUserByPhoneReq implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  public String phone;
}
