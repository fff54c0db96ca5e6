/*
 * Pairs a calendar user with an int role code, the element type of Calendar's editors list.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CalendarRoleInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("calendar_user_info")
    public CalendarUserInfo calendarUserInfo;

    @SerializedName("role_type")
    public int roleType;
}
