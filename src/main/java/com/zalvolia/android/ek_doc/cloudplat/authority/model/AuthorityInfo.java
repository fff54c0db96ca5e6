/*
 * A serializable model for one object's authority entry. snake_case keys come from SerializedName,
 * while role and ticket use their field names.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AuthorityInfo
  implements Serializable {
  private static Class fieldTypeClassRef;
  private static final long serialVersionUID = 0L;
  @SerializedName("authority_list")
  public List<String> authorityList;
  /**
   * This field and objectType are boxed Integers, so a missing key leaves them null rather than 0
   * as an int would be.
   */
  @SerializedName("doc_template_type")
  public Integer docTemplateType;
  @SerializedName("object_id")
  public String objectID;
  @SerializedName("object_type")
  public Integer objectType;
  public String role;
  public String ticket;
  
  static {
    fieldTypeClassRef = FieldType.class;
  }
}
