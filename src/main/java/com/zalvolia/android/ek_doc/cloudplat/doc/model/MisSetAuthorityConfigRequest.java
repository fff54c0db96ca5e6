/*
 * Batch request that carries several MisSetAuthorityConfig entries, the acting user ID, a
 * no_msg_send flag and the Base header.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MisSetAuthorityConfigRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("Base")
  public Base base;

  @SerializedName("config_list")
  public List<MisSetAuthorityConfig> configList;

  /**
   * Boxed Boolean, so it can stay null and can be told apart from an explicit false.
   */
  @SerializedName("no_msg_send")
  public Boolean noMsgSend;

  @SerializedName("user_id")
  public String userId;

}
