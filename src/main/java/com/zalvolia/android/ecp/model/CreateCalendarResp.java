/*
 * Response to calendar creation: baseResp under "base_resp", and calendarID, read from
 * "calendar_id", holding the id of the new calendar.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateCalendarResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * base_resp
     */
    @SerializedName("base_resp")
    public BaseResp baseResp;
    /**
     * calendar_id
     */
    @SerializedName("calendar_id")
    public long calendarID;
}
