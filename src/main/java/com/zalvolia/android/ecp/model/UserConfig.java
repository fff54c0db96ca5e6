/*
 * Groups four settings objects (global calendar, calendar, sidebar and notice) into the
 * user_config payload that UpdateUserConfigReq sends whole.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UserConfig implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;


    @SerializedName(value = "global_calendar_config")
    public GlobalCalendarConfig globalCalendarConfig;

    @SerializedName(value = "calendar_config")
    public CalendarConfig calendarConfig;

    /**
     * The Java name sideBarConfig differs in case from the key sidebar_config. Only the
     * SerializedName value decides the JSON key.
     */
    @SerializedName(value = "sidebar_config")
    public SideBarConfig sideBarConfig;

    @SerializedName(value = "notice_config")
    public NoticeConfig noticeConfig;

}
