/*
 * Message body naming a calendar by a string id, as opposed to the long calendar ids used
 * elsewhere.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CalendarSetEditorMsg implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("calendar_id")
    public String calendarID;

    /**
     * Gson reads and writes this field under the key reminder, so renaming the Java field leaves
     * the JSON unchanged.
     */
    @SerializedName("reminder")
    public String calendarSummary;
}
