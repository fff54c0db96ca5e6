/*
 * One user entry of id, name, avatar URL, user type and template type under snake_case JSON keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SetAuthUserInfo implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("user_id")
  public String userId;

  @SerializedName("user_name")
  public String userName;

  @SerializedName("avatar_url")
  public String avatarURL;

  @SerializedName("user_type")
  public int userType;

  /**
   * Boxed Integer, so it can be null and be omitted, while userType is always written, as 0 if
   * unset.
   */
  @SerializedName("doc_template_type")
  public Integer docTemplateType;
}
