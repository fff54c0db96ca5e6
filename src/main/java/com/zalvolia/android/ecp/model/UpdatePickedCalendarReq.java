/*
 * Request body that sets one picked flag for a list of calendars at once, with the requesting
 * user's info attached.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UpdatePickedCalendarReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;


    /**
     * A single picked flag goes with the whole calendarIDs list. The ids are boxed Long values
     * because Java generics cannot hold primitives.
     */
    @SerializedName(value = "calendar_ids")
    public List<Long> calendarIDs;

    public boolean picked;

    @SerializedName(value = "request_user_info")
    public CurUserInfo requestUserInfo;

}
