/*
 * Describes one attendee by an int type plus a user and a chat reference; none of its fields has a
 * SerializedName, so Gson uses the field names as keys.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class Attendee implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    public int type;
    public CalendarUserInfo user;
    public Chat chat;
}
