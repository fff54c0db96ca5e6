/*
 * Request to share one event to users, conversations and chats, with the requesting user's info.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ShareEventReq implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * users, conv_ids and chat_ids are independent lists; an unset list stays null and Gson omits it
   * by default.
   */
  public List<Long> users;

  @SerializedName("conv_ids")
  public List<String> convIDs;

  @SerializedName("event_id")
  public long eventID;

  @SerializedName("chat_ids")
  public List<Long> chatIds;

  @SerializedName("request_user_info")
  public CurUserInfo requestUserInfo;
}
