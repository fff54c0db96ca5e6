/*
 * Gson-mapped request holding the Attendee list, the event ID, the requesting user's info and a
 * notification flag.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AddAttendeeReq implements Serializable {


  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  public List<Attendee> attendees;

  @SerializedName("event_id")
  public long eventID;

  @SerializedName("request_user_info")
  public CurUserInfo requestUserInfo;

  @SerializedName("send_notification")
  public boolean sendNotification;
}
