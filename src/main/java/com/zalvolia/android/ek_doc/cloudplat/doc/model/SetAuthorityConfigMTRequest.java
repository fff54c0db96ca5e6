/*
 * Request model listing SetAuthUserInfo users with a role, a notice flag and notice content, an
 * object id and an extra string map; every field but base and userId carries an ExcludedField tag
 * of FieldType.BODY.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RequestModel
@RpcKeep
public class SetAuthorityConfigMTRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @ExcludedField(FieldType.BODY)
  public int role;

  /**
   * Primitive boolean, so an unset flag is written as false.
   */
  @SerializedName("need_send_notice")
  @ExcludedField(FieldType.BODY)
  public boolean needSendNotice;

  /**
   * Unlike in SetAuthorityConfigRequest, object_id here carries the FieldType.BODY tag.
   */
  @SerializedName("object_id")
  @ExcludedField(FieldType.BODY)
  public String objectId;

  @SerializedName("Base")
  public Base base;

  @SerializedName("notice_content")
  @ExcludedField(FieldType.BODY)
  public String noticeContent;

  @ExcludedField(FieldType.BODY)
  public List<SetAuthUserInfo> users;

  @ExcludedField(FieldType.BODY)
  public Map<String, String> extra;

  @SerializedName("user_id")
  public String userId;
}
