/*
 * Request body for editing the calendar given by calendar_id. It carries the new summary,
 * description, color, timelines, editor roles, public scope, school period and the requesting
 * user's info.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UpdateCalendarReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;


    @SerializedName(value = "calendar_id")
    public long calendarID;

    /**
     * Fields without SerializedName use their Java name as the JSON key under Gson's default
     * naming, so renaming them changes the wire format.
     */
    public String summary;

    public String description;

    public int color;

    public List<Timeline> timelines;

    public List<CalendarRoleInfo> editors;

    @SerializedName(value = "public_scope")
    public PublicScope publicScope;

    @SerializedName(value = "school_period")
    public SchoolPeriod schoolPeriod;

    @SerializedName(value = "request_user_info")
    public CurUserInfo requestUserInfo;

}
