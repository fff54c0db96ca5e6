/*
 * One calendar message card: an int type code, one field per message kind (invite, update, cancel,
 * set-editor, share, begin) and a metadata property key.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CalendarMsgCard implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * CalendarMsgType.findByValue maps this code, e.g. 4 to CalendarSetEditor and 6 to EventBegin;
     * any message field whose key is absent stays null after Gson parses the card.
     */
    @SerializedName("calendar_msg_type")
    public int calendarMsgType;

    @SerializedName("event_invite_msg")
    public EventInviteMsg eventInviteMsg;

    @SerializedName("event_update_msg")
    public EventUpdateMsg eventUpdateMsg;

    @SerializedName("event_cancel_msg")
    public EventCancelMsg eventCancelMsg;

    @SerializedName("calendar_set_editor_msg")
    public CalendarSetEditorMsg calendarSetEditorMsg;

    @SerializedName("event_share_msg")
    public EventShareMsg eventShareMsg;

    @SerializedName("event_begin_msg")
    public EventBeginMsg eventBeginMsg;

    @SerializedName("msg_meta_property_key")
    public MsgMetaPropertyKey msgMetaPropertyKey;
}
