/*
 * Request model listing SetAuthUserInfo users with a role, a notice flag and notice content, an
 * object id and an extra string map; role, needSendNotice, noticeContent, users and extra carry
 * ExcludedField with FieldType.BODY, while objectId, base and userId are untagged.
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
public class SetAuthorityConfigRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @ExcludedField(FieldType.BODY)
  public int role;

  @SerializedName("need_send_notice")
  @ExcludedField(FieldType.BODY)
  public boolean needSendNotice;

  /**
   * Untagged here, whereas SetAuthorityConfigMTRequest tags its object_id with FieldType.BODY.
   */
  @SerializedName("object_id")
  public String objectId;

  @SerializedName("notice_content")
  @ExcludedField(FieldType.BODY)
  public String noticeContent;

  @ExcludedField(FieldType.BODY)
  public List<SetAuthUserInfo> users;

  @ExcludedField(FieldType.BODY)
  public Map<String, String> extra;

  @SerializedName("Base")
  public Base base;

  @SerializedName("user_id")
  public String userId;
}
