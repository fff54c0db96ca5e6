/*
 * Full description of one calendar: id, summary, description, color code, creation time,
 * visibility scope, timelines, the permission and role codes, subscription state and details,
 * editors, school period, parent visibility and creator.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Calendar implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("calendar_id")
    public long calendarID;

    public String summary;
    public String description;
    /**
     * A plain int code; CalendarColor.findByValue maps 0 to 12 to constants and returns null for
     * anything else.
     */
    public int color;

    @SerializedName("create_time")
    public long createTime;

    @SerializedName("public_scope")
    public PublicScope publicScope;
    /**
     * timelines and editors have no SerializedName, so their keys are the field names, and Gson
     * leaves either list null when its key is absent.
     */
    public List<Timeline> timelines;

    @SerializedName("permission_type")
    public int permissionType;

    @SerializedName("role_type")
    public int roleType;
    public boolean subscribed;

    @SerializedName("calendar_type")
    public int calendarType;

    @SerializedName("subscribe_info")
    public SubscribeInfo subscribeInfo;
    public List<CalendarRoleInfo> editors;

    @SerializedName("school_period")
    public SchoolPeriod schoolPeriod;

    @SerializedName("visible_to_parents")
    public boolean visibleToParents;
    public CalendarUserInfo creator;
}
