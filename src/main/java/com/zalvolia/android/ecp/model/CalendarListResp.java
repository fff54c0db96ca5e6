/*
 * One page of calendars with a total, a has_more flag, a scroll id to continue from and the shared
 * BaseResp.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CalendarListResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    public List<Calendar> calendars;
    public long total;

    /**
     * Its JSON key is CalendarType, capitalised, unlike the snake_case calendar_type used in
     * CalendarListReq and Calendar.
     */
    @SerializedName("CalendarType")
    public int calendarType;

    @SerializedName("has_more")
    public boolean hasMore;

    @SerializedName("scroll_id")
    public String scrollID;

    @SerializedName("base_resp")
    public BaseResp baseResp;
}
