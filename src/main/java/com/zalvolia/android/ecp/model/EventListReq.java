/*
 * Request for events in a time range across a list of calendars, with offset and limit for paging
 * and the caller's CurUserInfo.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class EventListReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * The calendar ids are boxed Long values, so the list can hold null elements, and a null list
     * is distinct from an empty one.
     */
    @SerializedName("calendar_id_list")
    public List<Long> calendarIDList;
    @SerializedName("end_time")
    public long endTime;
    public long limit;
    public long offset;
    @SerializedName("request_user_info")
    public CurUserInfo requestUserInfo;
    @SerializedName("start_time")
    public long startTime;
}
