/*
 * Pairs a role string with a list of authority strings under authority_list; the list stays null,
 * not empty, when the key is absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@SuppressWarnings("all")
public class AuthorityInfo implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  public String role;

  @SerializedName("authority_list")
  public List<String> authorityList;

}
