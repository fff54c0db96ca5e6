/*
 * Wrapper that carries a list of UserInfo entries under the key users.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UserInfos implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
  /**
   * Null when the key is absent, and an empty list when an empty array arrives.
   */
  public List<UserInfo> users;
}
