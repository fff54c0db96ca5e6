/*
 * Carries what is needed to create a calendar: school period, tag, summary, description, color,
 * permission type, public scope, editors, the creator and timelines. Fields without
 * SerializedName, such as summary, color and editors, go to JSON under their Java names, so
 * renaming them changes the request body.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CreateCalendarReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * school_period
     * 日历所属的学段
     */
    @SerializedName("school_period")
    public SchoolPeriod schoolPeriod;
    /**
     * calendar_tag
     */
    @SerializedName("calendar_tag")
    public int calendarTag;
    /**
     * 日历概要
     */
    public String summary;
    /**
     * 日历描述
     */
    public String description;
    /**
     * 日历颜色
     */
    public int color;
    /**
     * permission_type
     * 日历授权方式
     */
    @SerializedName("permission_type")
    public int permissionType;
    /**
     * public_scope
     * 公开范围
     */
    @SerializedName("public_scope")
    public PublicScope publicScope;
    /**
     * 可管理人列表
     */
    public List<CalendarRoleInfo> editors;
    /**
     * The creator uses CurUserInfo, whose fields are marked FieldType.HEADER and named with X-EK-*
     * header keys.
     */
    public CurUserInfo creator;
    /**
     * timelines
     * 日历时间线信息
     */
    public List<Timeline> timelines;
}
