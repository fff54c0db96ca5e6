/*
 * Request for a list of calendars filtered by keyword and calendar type, paged by page and size or
 * continued from a scroll id, with the requester's info.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CalendarListReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    public String keyword;

    @SerializedName("calendar_type")
    public int calendarType;
    public long page;
    public long size;

    @SerializedName("scroll_id")
    public String scrollID;

    @SerializedName("request_user_info")
    public CurUserInfo requestUserInfo;
}
