/*
 * Payload holding the authority list as strings under the authority_list key.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class LubanGetAuthorityListData implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Null, not empty, when the key is missing from the JSON.
   */
  @SerializedName("authority_list")
  public List<String> authorityList;

}
