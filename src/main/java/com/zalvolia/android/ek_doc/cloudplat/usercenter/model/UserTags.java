/*
 * Carries user tags as a string-to-string map under the key user_tag.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class UserTags implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
  /**
   * Both keys and values are strings; the map stays null when user_tag is missing from the JSON.
   */
  @SerializedName("user_tag")
  public Map<String, String> userTag;
  

}
