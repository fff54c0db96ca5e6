/*
 * List request for calendars, filtered by an int calendar tag, carrying the requesting user's
 * CurUserInfo and page and size values as longs.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SubscribeCalendarListReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("calendar_tag")
    public int calendarTag;
    @SerializedName("request_user_info")
    public CurUserInfo requestUserInfo;
    /**
     * page and size have no bounds checked here, and under Gson a missing key leaves them at 0.
     */
    public long page;
    public long size;

    private static Class fieldTypeClassRef = FieldType.class;
}
